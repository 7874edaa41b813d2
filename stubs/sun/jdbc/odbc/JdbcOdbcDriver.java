/*
 * Stand-in for the JDBC-ODBC bridge, sun.jdbc.odbc.JdbcOdbcDriver, which left the JDK with Java 8.
 * Loading the class registers it with DriverManager. It accepts jdbc:odbc: URLs that name an
 * Access file after DBQ= and hands that file on to UCanAccess (io.github.spannm:ucanaccess) as
 * jdbc:ucanaccess://file.
 */
package sun.jdbc.odbc;

import java.sql.Connection;
import java.sql.Driver;
import java.sql.DriverManager;
import java.sql.DriverPropertyInfo;
import java.sql.SQLException;
import java.sql.SQLFeatureNotSupportedException;
import java.util.Properties;
import java.util.logging.Logger;

import net.ucanaccess.jdbc.UcanaccessDriver;

public class JdbcOdbcDriver implements Driver
{
	private static final String PREFIXO = "jdbc:odbc:";
	private static final String ARQUIVO = "DBQ=";

	private final UcanaccessDriver ucanaccess = new UcanaccessDriver();

	static
	{
		try
		{
			DriverManager.registerDriver(new JdbcOdbcDriver());
		}
		catch (SQLException e)
		{
			throw new ExceptionInInitializerError(e);
		}
	}

	public boolean acceptsURL(String url)
	{
		return url != null && url.startsWith(PREFIXO) && url.contains(ARQUIVO);
	}

	public Connection connect(String url, Properties info) throws SQLException
	{
		if (!acceptsURL(url))
			return null;

		String arquivo = url.substring(url.indexOf(ARQUIVO) + ARQUIVO.length()).split(";")[0];

		return ucanaccess.connect(UcanaccessDriver.URL_PREFIX + arquivo, info);
	}

	public DriverPropertyInfo[] getPropertyInfo(String url, Properties info)
	{
		return new DriverPropertyInfo[0];
	}

	public int getMajorVersion()
	{
		return ucanaccess.getMajorVersion();
	}

	public int getMinorVersion()
	{
		return ucanaccess.getMinorVersion();
	}

	public boolean jdbcCompliant()
	{
		return false;
	}

	public Logger getParentLogger() throws SQLFeatureNotSupportedException
	{
		return ucanaccess.getParentLogger();
	}
}
