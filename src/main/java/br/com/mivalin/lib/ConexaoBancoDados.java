/*
 * Holds database connection settings, filled by constructors or setters, and opens a JDBC
 * connection from them in conectar. conectar picks the driver by tipo. It uses stringConexao as
 * the URL when that is non-empty and otherwise builds one from the fields. Each call registers or
 * loads the driver and opens a new connection, which the caller must close.
 */
package br.com.mivalin.lib;

import com.microsoft.sqlserver.jdbc.SQLServerDriver;
import com.sybase.jdbc3.jdbc.SybDriver;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.SQLException;

import oracle.jdbc.OracleDriver;

public class ConexaoBancoDados
{
	public ConexaoBancoDados()
	{
	}

	public ConexaoBancoDados(BancoDadosType tipo, String servidor, String porta, String sid, String banco, String usuario, String senha)
	{
		this.tipo = tipo;
		this.servidor = servidor;
		this.porta = porta;
		this.banco = banco;
		this.sid = sid;
		this.usuario = usuario;
		this.senha = senha;
	}

	public ConexaoBancoDados(BancoDadosType tipo, String arquivoMDB, String usuario, String senha)
	{
		this.tipo = tipo;
		this.arquivoMDB = arquivoMDB;
		this.usuario = usuario;
		this.senha = senha;
	}

	/**
	 * Leaves tipo null, so conectar throws until setTipo is called.
	 */
	public ConexaoBancoDados(String stringConexao)
	{
		this.stringConexao = stringConexao;
	}

	/**
	 * When empty, conectar builds the URL from the other fields; any other value is used as the
	 * URL as given.
	 */
	private String stringConexao = "";

	public String getStringConexao()
	{
		return stringConexao;
	}

	public void setStringConexao(String stringConexao)
	{
		this.stringConexao = stringConexao;
	}

	private String sid = "";

	public String getSid()
	{
		return sid;
	}

	public void setSid(String sid)
	{
		this.sid = sid;
	}

	public enum BancoDadosType
	{
		ORACLE, POSTGRESQL, SQLSERVER, SYBASE, ACCESS
	}

	private BancoDadosType tipo;

	public BancoDadosType getTipo()
	{
		return tipo;
	}

	public void setTipo(BancoDadosType tipo)
	{
		this.tipo = tipo;
	}

	private String servidor = "";

	public String getServidor()
	{
		return servidor;
	}

	public void setServidor(String servidor)
	{
		this.servidor = servidor;
	}

	private String porta = "";

	public String getPorta()
	{
		return porta;
	}

	public void setPorta(String porta)
	{
		this.porta = porta;
	}

	private String banco = "";

	public String getBanco()
	{
		return banco;
	}

	public void setBanco(String banco)
	{
		this.banco = banco;
	}

	private String usuario = "";

	public String getUsuario()
	{
		return usuario;
	}

	public void setUsuario(String usuario)
	{
		this.usuario = usuario;
	}

	private String senha = "";

	public String getSenha()
	{
		return senha;
	}

	public void setSenha(String senha)
	{
		this.senha = senha;
	}

	/**
	 * Used only for ACCESS; unlike the other fields it starts null.
	 */
	private String arquivoMDB;

	public String getArquivoMDB()
	{
		return arquivoMDB;
	}

	public void setArquivoMDB(String arquivoMDB)
	{
		this.arquivoMDB = arquivoMDB;
	}

	public Connection conectar() throws SQLException, ClassNotFoundException
	{
		Connection conexao = null;

		if (tipo == BancoDadosType.ORACLE)
		{
			String linhaConexao;

			if (getStringConexao().equals(""))
			{
				// Example: servidor db1, porta 1521 and sid ORCL give
				// jdbc:oracle:thin:@db1:1521:ORCL; banco is not used here.
				linhaConexao = "jdbc:oracle:thin:@" + servidor + ":" + porta + ":" + sid;
			}
			else
			{
				linhaConexao = stringConexao;
			}

			DriverManager.registerDriver(new OracleDriver());

			conexao = DriverManager.getConnection(linhaConexao, usuario, senha);
		}
		else if (tipo == BancoDadosType.SQLSERVER)
		{
			DriverManager.registerDriver(new SQLServerDriver());

			String linhaConexao;

			if (getStringConexao().equals(""))
			{
				// User and password travel inside the URL, so getConnection takes the URL alone;
				// porta is not used in this URL.
				linhaConexao = "jdbc:sqlserver://" + getServidor() + ";" + "databaseName=" + getBanco() + ";user=" + getUsuario() + ";password=" + getSenha();
			}
			else
			{
				linhaConexao = stringConexao;
			}

			conexao = DriverManager.getConnection(linhaConexao);
		}
		else if (tipo == BancoDadosType.POSTGRESQL)
		{
			// Loaded by name, so the driver class must be on the classpath or
			// ClassNotFoundException is thrown.
			Class.forName("org.postgresql.Driver");

			String linhaConexao;

			if (getStringConexao().equals(""))
			{
				// The built URL has no port, so the driver's default port applies.
				linhaConexao = "jdbc:postgresql://" + getServidor() + "/" + getBanco();
			}
			else
			{
				linhaConexao = stringConexao;
			}

			conexao = DriverManager.getConnection(linhaConexao, getUsuario(), getSenha());
		}
		else if (tipo == BancoDadosType.SYBASE)
		{
			DriverManager.registerDriver(new SybDriver());

			String linhaConexao;

			if (getStringConexao().equals(""))
			{
				// Example: servidor db1, porta 5000 and banco vendas give
				// jdbc:sybase:Tds:db1:5000/vendas.
				linhaConexao = "jdbc:sybase:Tds:" + getServidor() + ":" + getPorta() + "/" + getBanco();
			}
			else
			{
				linhaConexao = stringConexao;
			}

			conexao = DriverManager.getConnection(linhaConexao, getUsuario(), getSenha());
		}
		else if (tipo == BancoDadosType.ACCESS)
		{
			// The JDBC-ODBC bridge class is loaded by name; without it on the classpath this
			// throws ClassNotFoundException.
			Class.forName("sun.jdbc.odbc.JdbcOdbcDriver");

			String linhaConexao;

			if (getStringConexao().equals(""))
			{
				linhaConexao = "jdbc:odbc:Driver={Microsoft Access Driver (*.mdb)};DBQ=" + getArquivoMDB();
			}
			else
			{
				linhaConexao = stringConexao;
			}

			conexao = DriverManager.getConnection(linhaConexao, getUsuario(), getSenha());
		}
		else
		{
			// Also reached when tipo is null, since null matches no branch.
			throw new SQLException("Tipo de Banco Dados não Suportado");
		}

		if (conexao == null)
			throw new SQLException("Erro na Conexão com o Banco de Dados");

		return conexao;
	}

}
