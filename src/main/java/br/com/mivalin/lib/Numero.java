/*
 * Formats a Double or Float with a DecimalFormat pattern; grouping and decimal symbols follow the
 * default locale, so main may print 0.00 or 0,00.
 */
package br.com.mivalin.lib;

import java.text.DecimalFormat;

public class Numero
{

	public static void main(String[] args)
	{
		System.out.println(Numero.formatar("#,##0.00", Double.valueOf("0.00")));
	}
	
	public static String formatar(String mascara, Double valor)
	{
		DecimalFormat decimalFormat = new DecimalFormat(mascara);

		return decimalFormat.format(valor);
	}

	public static String formatar(String mascara, Float valor)
	{
		DecimalFormat decimalFormat = new DecimalFormat(mascara);

		return decimalFormat.format(valor);
	}

}
