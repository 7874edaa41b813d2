/*
 * Checks the file helpers against a JUnit temporary directory, which each test fills with its own
 * files. The helpers are Arquivo.copiar and Arquivo.mover, Pasta.ajustarBarra's path
 * normalization, and ConfiguracaoPropriedades writing and reading keys in a properties file.
 */
package br.com.mivalin.lib;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Random;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class ArquivoTest
{
	@TempDir
	Path pasta;

	@Test
	void copiarSubstituiODestino() throws Exception
	{
		byte[] dados = new byte[2500];
		// The fixed seed makes the 2500 bytes the same on every run.
		new Random(1).nextBytes(dados);
		Path origem = Files.write(pasta.resolve("origem.bin"), dados);
		// The destination starts at 4000 bytes, longer than the source. Equality after the copy
		// therefore proves copiar replaces the whole file, not just its first 2500 bytes.
		Path destino = Files.write(pasta.resolve("destino.bin"), new byte[4000]);

		Arquivo.copiar(origem.toString(), destino.toString());

		assertArrayEquals(dados, Files.readAllBytes(destino));
	}

	@Test
	void moverLevaOArquivoParaAPasta() throws Exception
	{
		Path arquivo = Files.writeString(pasta.resolve("exemplo.txt"), "x");
		Path destino = Files.createDirectory(pasta.resolve("destino"));

		Arquivo.mover(arquivo.toString(), destino.toString());

		assertTrue(Files.exists(destino.resolve("exemplo.txt")));
		assertFalse(Files.exists(arquivo));
		// Arquivo.main runs with its output captured, and the output must include the message for
		// a move that fails.
		assertTrue(Console.saida(() -> Arquivo.main(null)).contains("Arquivo não pode ser movido."));
	}

	@Test
	void ajustarBarra()
	{
		// Backslashes become slashes and a trailing slash is added. Surrounding spaces are
		// trimmed, and an existing trailing slash is not doubled.
		assertEquals("w:/Temp/", Pasta.ajustarBarra("w:\\Temp"));
		assertEquals("/tmp/", Pasta.ajustarBarra(" /tmp/ "));
	}

	@Test
	void gravarELerPropriedades()
	{
		String arquivo = pasta.resolve("config.properties").toString();
		ConfiguracaoPropriedades configuracao = new ConfiguracaoPropriedades(arquivo);

		// The constructor alone creates the file.
		assertTrue(Files.exists(Path.of(arquivo)));
		configuracao.gravar("a", "1");
		configuracao.gravar("b", "2");

		// A fresh instance reads "a", which proves gravar wrote to the file. A key never written
		// reads as null.
		assertEquals("1", new ConfiguracaoPropriedades(arquivo).ler("a"));
		assertEquals("2", configuracao.ler("b"));
		assertNull(configuracao.ler("c"));
	}
}
