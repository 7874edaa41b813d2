/*
 * Holds string helpers: padding and cutting text to a fixed width, punctuating digit strings,
 * keeping only digits, replacing accented letters, and a next-id lookup through
 * SQL.selecionarDados. The four public align methods all delegate to alinharTexto and differ only
 * in fill character and side.
 */
package br.com.mivalin.lib;

import java.sql.Connection;

public class Caracter
{

	public enum Direcao
	{
		Esquerda, Direita
	}

	public static String alinharTextoEsquerda(String texto, int tamanho)
	{
		return alinharTexto(texto, tamanho, " ", Direcao.Esquerda);
	}

	public static String alinharTextoEsquerda(String texto, int tamanho, String letra)
	{
		return alinharTexto(texto, tamanho, letra, Direcao.Esquerda);
	}

	public static String alinharTextoDireita(String texto, int tamanho)
	{
		return alinharTexto(texto, tamanho, " ", Direcao.Direita);
	}

	public static String alinharTextoDireita(String texto, int tamanho, String letra)
	{
		return alinharTexto(texto, tamanho, letra, Direcao.Direita);
	}

	/**
	 * Text longer than tamanho is cut from the right, and shorter text is padded with caracter.
	 * Example: ("ab", 5, "0", Direita) gives "000ab".
	 */
	private static String alinharTexto(String texto, int tamanho, String caracter, Direcao direcao)
	{
		// Null or blank text becomes empty. The loop below collapses runs of spaces and trims only
		// when it finds a double space, so a lone leading or trailing space survives.
		if (texto == null || texto.trim().equals(""))
			texto = "";

		// Tiro espaco duplicada por espaco simples
		while (texto.contains("  "))
			texto = texto.replaceAll("  ", " ").trim();

		// Ajusto o texto para o tamanho correto
		if (texto.length() > tamanho)
			texto = texto.substring(0, tamanho);

		StringBuffer sb = new StringBuffer(texto);

		// The loop count is fixed at tamanho minus the starting length, so a fill string longer
		// than one character yields more than tamanho characters.
		if (direcao == Direcao.Esquerda)
			for (int i = sb.length(); i < tamanho; i++)
				sb.append(caracter);
		else
			for (int i = sb.length(); i < tamanho; i++)
				sb.insert(0, caracter);

		return sb.toString();
	}

	/**
	 * Returns max(nomeCampo)+1. On an empty table max is SQL NULL, which getInt reads as 0, so the
	 * result is 1.
	 */
	public static Integer gerarNovoID(Connection connection, String nomeTabela, String nomeCampo) throws Exception
	{
		Dados dados = SQL.selecionarDados(connection, "select max(" + nomeCampo + ") as ULTID from " + nomeTabela);

		if (dados.getResultSet().next())
			return dados.getResultSet().getInt("ULTID") + 1;
		else
			return 1;

	}

	public static String formatarCPFCNPJ(String numero)
	{
		if (numero == null)
			return "";

		StringBuilder cpfCNPJ = new StringBuilder();

		// Up to 11 digits are left-padded with zeros to 11 and shaped as 000.000.000-00, so "123"
		// becomes 000.000.001-23. Longer input is padded to 14 and shaped as 00.000.000/0000-00.
		if (numero.length() <= 11)
		{
			for (int i = 0; i < 11 - numero.length(); i++)
				cpfCNPJ.append("0");

			cpfCNPJ.append(numero);

			return cpfCNPJ.substring(0, 3) + "." + cpfCNPJ.substring(3, 6) + "." + cpfCNPJ.substring(6, 9) + "-" + cpfCNPJ.substring(9, 11);
		}
		else
		{
			for (int i = 0; i < 14 - numero.length(); i++)
				cpfCNPJ.append("0");

			cpfCNPJ.append(numero);

			return cpfCNPJ.substring(0, 2) + "." + cpfCNPJ.substring(2, 5) + "." + cpfCNPJ.substring(5, 8) + "/" + cpfCNPJ.substring(8, 12) + "-" + cpfCNPJ.substring(12, 14);
		}

	}

	public static String formatarIM(String numero)
	{
		if (numero == null)
			return "";

		// Puts a hyphen before the last character, e.g. "12345" becomes 1234-5.
		return numero.substring(0, numero.length() - 1) + "-" + numero.substring(numero.length() - 1, numero.length());
	}

	public static String somenteNumero(String value)
	{
		  StringBuilder retorno = new StringBuilder();
		
		  for (int i = 0; i < value.length();i++) 
		  {
			  switch ( value.charAt(i) ) 
			  {
			  case '0':
				
				  retorno.append( value.charAt(i) );
				  break;
			  
			  case '1':
				
				  retorno.append( value.charAt(i) );
				  break;

			  case '2':
					
				  retorno.append( value.charAt(i) );
				  break;

			  case '3':
					
				  retorno.append( value.charAt(i) );
				  break;

			  case '4':
					
				  retorno.append( value.charAt(i) );
				  break;

			  case '5':
					
				  retorno.append( value.charAt(i) );
				  break;

			  case '6':
					
				  retorno.append( value.charAt(i) );
				  break;

			  case '7':
					
				  retorno.append( value.charAt(i) );
				  break;

			  case '8':
					
				  retorno.append( value.charAt(i) );
				  break;

			  case '9':
					
				  retorno.append( value.charAt(i) );
				  break;

			default:
				break;
			}
		   	
		  }

		return retorno.toString();
	}

	public static String retirarAcentuacao(String value)
	{
		// Each accented letter maps to the letter at the same index in para; both strings have 46
		// characters.
		String de = "\u00e1\u00e9\u00ed\u00f3\u00fa\u00e0\u00e8\u00ec\u00f2\u00f9\u00e2\u00ea\u00ee\u00f4\u00fb\u00e3\u00f5\u00e4\u00eb\u00ef\u00f6\u00fc\u00e7\u00c1\u00c9\u00cd\u00d3\u00da\u00c0\u00c8\u00cc\u00d2\u00d9\u00c2\u00ca\u00ce\u00d4\u00db\u00c3\u00d5\u00c4\u00cb\u00cf\u00d6\u00dc\u00c7";
		String para = "aeiouaeiouaeiouaoaeioucAEIOUAEIOUAEIOUAOAEIOUC";
		
		StringBuilder retorno = new StringBuilder();
		
		for (int i = 0; i < value.length(); i++)
		{
			// This separate test is needed because á sits at index 0 of de, and the posicao > 0
			// check below skips index 0.
			if (value.substring(i, i + 1).equals("\u00e1"))
			{
				retorno.append("a");
			}
			else
			{
				Integer posicao = de.indexOf(value.substring(i, i + 1));
				
				if (posicao > 0)
					retorno.append(para.charAt(posicao));
				else
					retorno.append(value.charAt(i));
			}
		}
		
		return retorno.toString();
	}	
	
}
