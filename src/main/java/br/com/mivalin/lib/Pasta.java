/*
 * Normalizes a folder path to the separator of the OS named by the OS variable and makes sure the
 * path ends with one.
 */
package br.com.mivalin.lib;

public class Pasta
{
	public static String ajustarBarra(String value)
	{
		value = value.trim();

		if ( Ambiente.buscarNome("OS") != null && Ambiente.buscarNome("OS").equals("Windows_NT") )
		{
			value = value.replace("/", "\\");
			
			if (!value.substring(value.length() - 1).equals("\\"))
				value += "\\";			
		}
		else
		{
			value = value.replace("\\", "/");

			if ( !value.substring ( value.length() - 1 ).equals ( "/" ) )
				value += "/";			
		}
		
		return value;
	}

	
}
