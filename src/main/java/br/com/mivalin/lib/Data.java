/*
 * Formats and parses dates with fixed patterns, and asks the database for its current time. The
 * three server-time methods pick a query from the product name in the connection metadata and run
 * it through SQL.selecionarDados. They read the DataHora column of the first row and close the
 * Dados in finally, even on error.
 */
package br.com.mivalin.lib;

import java.sql.Connection;
import java.sql.Timestamp;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class Data
{
	/**
	 * A null date gives the empty string; mascara follows SimpleDateFormat pattern letters.
	 */
	public static String formatar(String mascara, Date data)
	{
		if (data == null)
			return "";

		DateFormat dateFormat = new SimpleDateFormat(mascara);

		return dateFormat.format(data);
	}

	public static Date dataHoraServidor(Connection connection) throws Exception
	{
		String comandoSQL;

		// The product name is lowercased and matched exactly. Oracle needs FROM dual, Sybase uses
		// getDate(), and any other product gets standard current_timestamp.
		if (connection.getMetaData().getDatabaseProductName().toLowerCase().equals("oracle"))
			comandoSQL = "select current_timestamp as DataHora from dual";
		else if (connection.getMetaData().getDatabaseProductName().toLowerCase().equals("sybase"))
			comandoSQL = "select getDate() as DataHora";
		else
			comandoSQL = "select current_timestamp as DataHora";

		Dados dados = null;

		try
		{
			dados = SQL.selecionarDados(connection, comandoSQL);

			// Moves to the single row the query yields.
			dados.getResultSet().next();

			return dados.getResultSet().getTimestamp("DataHora");

		}
		finally
		{
			if (dados != null)
				dados.fechar();
		}
	}

	public static Timestamp horaServidor(Connection connection) throws Exception
	{
		String comandoSQL;

		if (connection.getMetaData().getDatabaseProductName().toLowerCase().equals("oracle"))
			comandoSQL = "select current_timestamp as DataHora from dual";
		else if (connection.getMetaData().getDatabaseProductName().toLowerCase().equals("sybase"))
			comandoSQL = "select getDate() as DataHora";
		else
			comandoSQL = "select current_timestamp as DataHora";

		Dados dados = null;

		try
		{
			dados = SQL.selecionarDados(connection, comandoSQL);

			dados.getResultSet().next();

			// Same query as dataHoraServidor, returned with the java.sql.Timestamp type.
			return dados.getResultSet().getTimestamp("DataHora");

		}
		finally
		{
			if (dados != null)
				dados.fechar();
		}
	}

	public static Date dataServidor(Connection connection) throws Exception
	{
		String comandoSQL;

		if (connection.getMetaData().getDatabaseProductName().toLowerCase().equals("oracle"))
			comandoSQL = "select current_timestamp as DataHora from dual";
		else if (connection.getMetaData().getDatabaseProductName().toLowerCase().equals("sybase"))
			comandoSQL = "select getDate() as DataHora";
		else
			comandoSQL = "select current_timestamp as DataHora";

		Dados dados = null;

		try
		{
			dados = SQL.selecionarDados(connection, comandoSQL);

			dados.getResultSet().next();

			// getDate gives a java.sql.Date, which keeps the date and drops the time of day.
			return dados.getResultSet().getDate("DataHora");

		}
		finally
		{
			if (dados != null)
				dados.fechar();
		}
	}

	public static String formatarData(Date data)
	{
		// A new SimpleDateFormat on each call means no formatter instance is shared between
		// threads.
		DateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy");

		return dateFormat.format(data);
	}

	public static String formatarDataHora(Date data)
	{
		DateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy HH:mm:ss");

		return dateFormat.format(data);
	}

	public static String formatarHora(Date data)
	{
		DateFormat dateFormat = new SimpleDateFormat("HH:mm:ss");

		return dateFormat.format(data);
	}

	public static Date converterDataHora(String dataHora) throws ParseException
	{
		DateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy HH:mm:ss");

		// parse is lenient by default, so an out-of-range field such as day 32 rolls into the next
		// month; text that does not match the pattern throws ParseException.
		return dateFormat.parse(dataHora);
	}

	public static Date converterData(String data) throws ParseException
	{
		DateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy");

		return dateFormat.parse(data);
	}

}
