/*
 * Fixes the outputs of Caracter's text helpers: padding and truncation, document formatting by
 * digit count, digit extraction and accent removal.
 */
package br.com.mivalin.lib;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

class CaracterTest
{
	@Test
	void alinharTexto()
	{
		// Runs of spaces collapse to one before padding: "ab  c" becomes "ab c", 4 characters,
		// then padded to 6. Direita fills on the left and Esquerda on the right, the default fill
		// is a space, longer text is cut, and null becomes all fill.
		assertEquals("00ab c", Caracter.alinharTextoDireita("ab  c", 6, "0"));
		assertEquals("ab c00", Caracter.alinharTextoEsquerda("ab  c", 6, "0"));
		assertEquals("  ab", Caracter.alinharTextoDireita("ab", 4));
		assertEquals("abc", Caracter.alinharTextoEsquerda("abcdef", 3));
		assertEquals("   ", Caracter.alinharTextoEsquerda(null, 3));
	}

	@Test
	void formatarDocumentos()
	{
		// 11 digits are grouped 3.3.3-2, and 10 digits are first zero-padded to 11. 14 digits are
		// grouped 2.3.3/4-2, and null gives empty text.
		assertEquals("123.456.789-01", Caracter.formatarCPFCNPJ("12345678901"));
		assertEquals("012.345.678-90", Caracter.formatarCPFCNPJ("1234567890"));
		assertEquals("12.345.678/0001-95", Caracter.formatarCPFCNPJ("12345678000195"));
		assertEquals("", Caracter.formatarCPFCNPJ(null));
		assertEquals("1234-5", Caracter.formatarIM("12345"));
		assertEquals("123456", Caracter.somenteNumero("12.345-6"));
	}

	@Test
	void retirarAcentuacao()
	{
		assertEquals("Acao Indio pao", Caracter.retirarAcentuacao("Ação Índio pão"));
		// Acute, grave, circumflex, tilde, diaeresis and cedilla are all stripped, and letter case
		// is kept.
		assertEquals("aeiouaouC", Caracter.retirarAcentuacao("áèîõüàôûÇ"));
	}
}
