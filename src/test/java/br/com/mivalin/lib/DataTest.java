/*
 * Checks Data's conversions between Date and the dd/MM/yyyy and dd/MM/yyyy HH:mm:ss text forms.
 */
package br.com.mivalin.lib;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.text.ParseException;
import java.util.Date;

import org.junit.jupiter.api.Test;

class DataTest
{
	@Test
	void formatarEConverter() throws Exception
	{
		Date data = Data.converterDataHora("05/03/2024 13:45:10");

		assertEquals("05/03/2024", Data.formatarData(data));
		assertEquals("05/03/2024 13:45:10", Data.formatarDataHora(data));
		assertEquals("13:45:10", Data.formatarHora(data));
		assertEquals("2024-03-05", Data.formatar("yyyy-MM-dd", data));
		// A null date formats as empty text.
		assertEquals("", Data.formatar("dd/MM/yyyy", null));
		// converterData yields midnight of that day.
		assertEquals("05/03/2024 00:00:00", Data.formatarDataHora(Data.converterData("05/03/2024")));
		assertThrows(ParseException.class, () -> Data.converterData("abc"));
		// converterDataHora requires the time part, so a bare date is rejected.
		assertThrows(ParseException.class, () -> Data.converterDataHora("05/03/2024"));
	}
}
