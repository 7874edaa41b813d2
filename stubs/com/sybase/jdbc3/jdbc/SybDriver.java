/*
 * Stand-in for the driver class of Sybase jConnect, com.sybase.jdbc3.jdbc.SybDriver, which no
 * package registry serves. It accepts jConnect URLs, jdbc:sybase:Tds:host:port/db, and hands them
 * on to jTDS (net.sourceforge.jtds:jtds) as jdbc:jtds:sybase://host:port/db.
 */
package com.sybase.jdbc3.jdbc;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.Properties;

import net.sourceforge.jtds.jdbc.Driver;

public class SybDriver extends Driver
{
	private static final String PREFIXO = "jdbc:sybase:Tds:";

	@Override
	public boolean acceptsURL(String url)
	{
		return url != null && url.startsWith(PREFIXO);
	}

	@Override
	public Connection connect(String url, Properties info) throws SQLException
	{
		if (!acceptsURL(url))
			return null;

		return super.connect("jdbc:jtds:sybase://" + url.substring(PREFIXO.length()), info);
	}
}
