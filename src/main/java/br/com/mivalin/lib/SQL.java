/*
 * Runs SQL through JDBC: selecionarDados executes a query and hands back a Dados holding the
 * statement and result set, while executar runs an update and returns the affected row count. Both
 * bind the varargs parameters by position, picking the setter from each value's runtime type and
 * rejecting any other type with an SQLException. A null parameter array makes the SQL text run
 * as-is on a plain Statement instead of being bound.
 */
package br.com.mivalin.lib;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.sql.SQLIntegrityConstraintViolationException;
import java.sql.Statement;
import java.sql.Time;
import java.sql.Timestamp;
import java.sql.Types;
import java.util.Date;

public class SQL {
	/**
	 * Retorna um objeto de classe Dados, com objeto ResultSet dos dados do SQL retornado ou lança uma exceção
	 */

	public static Dados selecionarDados(Connection con, String cmdSQL, Object... listaParametro) throws SQLIntegrityConstraintViolationException, SQLException {
		// Dados collects the command text and each JDBC object as it is opened, so a single fechar
		// call can release them together.
		Dados dados = new Dados();

	       dados.setComandoSql(cmdSQL);

			dados.setPreparedStatement(con.prepareStatement(cmdSQL));
			// On failure the statements are closed here, since no Dados reaches the caller.
			try {
			// A call with no parameters, such as selecionarDados(con, sql), passes an empty array
			// rather than null, takes this branch, binds nothing and runs the prepared statement;
			// only an explicit null reaches the else branch.
			if (listaParametro != null) {
				// JDBC indexes start at 1, hence i + 1. Timestamp and Time are tested before Date because they
				// extend java.util.Date and would otherwise be bound as a date.
				for (int i = 0; i < listaParametro.length; i++) {
					if (listaParametro[i] == null) dados.getPreparedStatement().setNull(i + 1, Types.NULL); else
					if (listaParametro[i] instanceof String) dados.getPreparedStatement().setString(i + 1, (String) listaParametro[i]);
					else
					if (listaParametro[i] instanceof Integer) dados.getPreparedStatement().setInt(i + 1, ((Integer) listaParametro[i]).intValue());
					else if (listaParametro[i] instanceof Long) dados.getPreparedStatement().setLong(i + 1, ((Long) listaParametro[i]).longValue()); else
					if (listaParametro[i] instanceof Timestamp) dados.getPreparedStatement().setTimestamp(i + 1, (Timestamp) listaParametro[i]); else
					if (listaParametro[i] instanceof Time) dados.getPreparedStatement().setTime(i + 1, (Time) listaParametro[i]); else
					if (listaParametro[i] instanceof Date)  dados.getPreparedStatement().setDate(i + 1, new java.sql.Date(((Date) listaParametro[i]).getTime())); else
					if (listaParametro[i] instanceof java.sql.Date)  dados.getPreparedStatement().setDate(i + 1, (java.sql.Date) listaParametro[i]); else
					if (listaParametro[i] instanceof Float) dados.getPreparedStatement().setFloat(i + 1, ((Float) listaParametro[i]).floatValue()); else
					if (listaParametro[i] instanceof Double) dados.getPreparedStatement().setDouble(i + 1, ((Double) listaParametro[i]).doubleValue()); else
					if (listaParametro[i] instanceof Boolean) dados.getPreparedStatement().setBoolean(i + 1, ((Boolean) listaParametro[i]).booleanValue()); else
					if (listaParametro[i] instanceof BigDecimal) dados.getPreparedStatement().setBigDecimal(i + 1, (BigDecimal) listaParametro[i]); else
					if (listaParametro[i] instanceof BigInteger) dados.getPreparedStatement().setLong(i + 1, ((BigInteger) listaParametro[i]).longValue()); else
					throw new SQLException("Não preparado para esse tipo ainda... "+listaParametro[i].getClass());
	    		}
				// The result set stays open inside the returned Dados, so the caller must release
				// it through that object once done reading.
				dados.setResultSet(dados.getPreparedStatement().executeQuery());
			} else {
                            
        	// Without parameters the query runs on a plain Statement, which is stored in Dados so
        	// that fechar can close it along with the rest.
        	Statement stmt = con.createStatement();
        	dados.setStatement(stmt);
            dados.setResultSet(dados.getStatement().executeQuery(cmdSQL));
        
        }
			} catch (SQLException e) {
				// The original SQLException is rethrown after closing, so the caller still sees
				// its message, for example the unsupported-type one raised in the loop above.
				dados.fechar();
				throw e;
			}
		return dados;
	}

	/**
	 * Executa o comando SQL e retorna a quantidade de registros afetados
	 */
	public static Integer executar(Connection con, String cmdSQL, Object... listaParametro) throws SQLIntegrityConstraintViolationException, SQLException {
	    // The plain Statement is created up front and closed in finally whichever path runs,
	    // including when parameters are bound.
	    Statement stmt = con.createStatement();
	    PreparedStatement ps = null;
	    try {
	        // Only an explicit null array runs the text unbound; an empty varargs call still goes
	        // through prepareStatement with zero bindings.
	        if (listaParametro == null) return stmt.executeUpdate(cmdSQL);
	        ps = con.prepareStatement(cmdSQL);
	        for (int i = 0; i < listaParametro.length; i++) {
	            // As in selecionarDados, a null element is bound as SQL NULL.
	            if (listaParametro[i] == null) ps.setNull(i + 1, Types.NULL); else
	            if (listaParametro[i] instanceof String) ps.setString(i + 1, (String) listaParametro[i]); else
	            if (listaParametro[i] instanceof Integer) ps.setInt(i + 1, ((Integer) listaParametro[i]).intValue()); else
	            if (listaParametro[i] instanceof Long) ps.setLong(i + 1, ((Long) listaParametro[i]).longValue()); else
	            if (listaParametro[i] instanceof Timestamp) ps.setTimestamp(i + 1, (Timestamp) listaParametro[i]); else
	            if (listaParametro[i] instanceof Time) ps.setTime(i + 1, (Time) listaParametro[i]); else
	            if (listaParametro[i] instanceof Date)  ps.setDate(i + 1, new java.sql.Date(((Date) listaParametro[i]).getTime())); else
            	if (listaParametro[i] instanceof java.sql.Date)  ps.setDate(i + 1, (java.sql.Date) listaParametro[i]); else
	            if (listaParametro[i] instanceof Float) ps.setFloat(i + 1, ((Float) listaParametro[i]).floatValue()); else
	            if (listaParametro[i] instanceof Double) ps.setDouble(i + 1, ((Double) listaParametro[i]).doubleValue()); else
	            if (listaParametro[i] instanceof Boolean) ps.setBoolean(i + 1, ((Boolean) listaParametro[i]).booleanValue()); else
	            if (listaParametro[i] instanceof BigDecimal) ps.setBigDecimal(i + 1, (BigDecimal) listaParametro[i]); else
	            if (listaParametro[i] instanceof BigInteger) ps.setLong(i + 1, ((BigInteger) listaParametro[i]).longValue()); else
	            throw new SQLException("Não preparado para esse tipo ainda... "+listaParametro[i].getClass());
	        }
	        // The int from executeUpdate is boxed into the Integer return; for example, an UPDATE
	        // touching three rows returns 3.
	        return ps.executeUpdate();
	    } finally {
	        // ps is still null when the unbound path returned early, hence the check before
	        // closing it.
	        if (ps != null) ps.close();
	        if (stmt != null) stmt.close();
	    }
	}
	
}
