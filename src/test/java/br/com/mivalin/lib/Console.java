/*
 * Swaps System.out for an in-memory stream while the action runs, restores the original even if it
 * throws, and returns everything printed.
 */
package br.com.mivalin.lib;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

/**
 * Captures what a main method prints.
 */
class Console
{
	static String saida(Runnable acao)
	{
		PrintStream original = System.out;
		ByteArrayOutputStream saida = new ByteArrayOutputStream();
		System.setOut(new PrintStream(saida, true));

		try
		{
			acao.run();
		}
		finally
		{
			System.setOut(original);
		}

		return saida.toString();
	}
}
