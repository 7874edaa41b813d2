package br.com.mivalin.lib;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;

/**
 * Holds what SQL.selecionarDados opens: the SQL text, its PreparedStatement or Statement and the
 * ResultSet. The caller reads the ResultSet and then calls fechar.
 */
public class Dados
{
	private String comandoSql;
	private PreparedStatement preparedStatement;
	private Statement statement;
	private ResultSet resultSet;

	public void setComandoSql(String comandoSql)
	{
		this.comandoSql = comandoSql;
	}

	public PreparedStatement getPreparedStatement()
	{
		return preparedStatement;
	}

	public void setPreparedStatement(PreparedStatement preparedStatement)
	{
		this.preparedStatement = preparedStatement;
	}

	public Statement getStatement()
	{
		return statement;
	}

	public void setStatement(Statement statement)
	{
		this.statement = statement;
	}

	public ResultSet getResultSet()
	{
		return resultSet;
	}

	public void setResultSet(ResultSet resultSet)
	{
		this.resultSet = resultSet;
	}

	/**
	 * Closes the ResultSet and whichever statements this Dados holds.
	 */
	public void fechar() throws SQLException
	{
		if (resultSet != null)
			resultSet.close();

		if (preparedStatement != null)
			preparedStatement.close();

		if (statement != null)
			statement.close();
	}
}
