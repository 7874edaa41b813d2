/*
 * Collects small checks of Ambiente's environment lookup and main, ArrayUtil.adicionarArray,
 * Numero's pattern formatting and main, and the fields of Prefeitura.Identidade constants.
 */
package br.com.mivalin.lib;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Locale;

import org.junit.jupiter.api.Test;

import br.com.mivalin.lib.Prefeitura.Identidade;

class ValoresTest
{
	@Test
	void ambiente()
	{
		// buscarNome returns the variable's value, or null when the variable is unset.
		assertEquals(System.getenv("PATH"), Ambiente.buscarNome("PATH"));
		assertNull(Ambiente.buscarNome("MIVALIN_VARIAVEL_AUSENTE"));
		// Ambiente.main prints the MIME type it finds for a sample file name.
		assertTrue(Console.saida(() -> Ambiente.main(null)).contains("Mime Type of gumby.avi is video/x-msvideo"));
	}

	@Test
	void adicionarArray()
	{
		Object[] entrada = { "a" };

		assertArrayEquals(new Object[] { "a", "b" }, ArrayUtil.adicionarArray(entrada, "b"));
		// adicionarArray returns a new, longer array and leaves the input with its single element.
		assertArrayEquals(new Object[] { "a" }, entrada);
	}

	@Test
	void formatarNumero()
	{
		Locale anterior = Locale.getDefault();
		// US symbols make "1,234.50" hold on any machine; the finally block restores the previous
		// default for other tests.
		Locale.setDefault(Locale.US);

		try
		{
			assertEquals("1,234.50", Numero.formatar("#,##0.00", 1234.5));
			assertEquals("1,234.50", Numero.formatar("#,##0.00", 1234.5f));
			// Numero.main prints zero in the 0.00 pattern.
			assertEquals("0.00", Console.saida(() -> Numero.main(null)).trim());
		}
		finally
		{
			Locale.setDefault(anterior);
		}
	}

	@Test
	void identidadePrefeitura()
	{
		// Each constant carries sigla, nome and codigo, and NaoDefinido has codigo 0.
		assertEquals("BEL", Identidade.Belem.sigla);
		assertEquals("Belém", Identidade.Belem.nome);
		assertEquals(427, Identidade.Belem.codigo);
		assertEquals("São Luis", Identidade.SaoLuis.nome);
		assertEquals("Não Definido", Identidade.NaoDefinido.nome);
		assertEquals(0, Identidade.NaoDefinido.codigo);
	}
}
