/*
 * Checks that ConexaoBancoDados reaches each database kind. PostgreSQL runs live on localhost, and
 * Access uses a file built on the fly with Jackcess, through which SQL.executar and
 * selecionarDados also run. For Oracle, SQL Server and Sybase, a bare loopback socket only proves
 * the driver opened a TCP connection to the host and port the class built. The protocol then fails
 * with SQLException.
 */
package br.com.mivalin.lib;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.file.Path;
import java.sql.Connection;
import java.sql.SQLException;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import br.com.mivalin.lib.ConexaoBancoDados.BancoDadosType;
import io.github.spannm.jackcess.Database;
import io.github.spannm.jackcess.DatabaseBuilder;

class ConexaoBancoDadosTest
{
	@Test
	void postgresqlPorCamposOuPorStringConexao() throws Exception
	{
		try (Connection con = new ConexaoBancoDados(BancoDadosType.POSTGRESQL, "localhost", "5432", "", "test", "postgres", "").conectar())
		{
			assertTrue(con.isValid(5));
		}

		ConexaoBancoDados conexao = new ConexaoBancoDados("jdbc:postgresql://localhost:5432/test");
		conexao.setTipo(BancoDadosType.POSTGRESQL);
		conexao.setUsuario("postgres");
		// The connection still lands on "test", so a connection string given to the constructor
		// wins over the banco field.
		conexao.setBanco("banco_que_nao_existe");

		try (Connection con = conexao.conectar())
		{
			assertEquals("test", con.getCatalog());
		}

		// An instance with no type refuses to connect with this exact message.
		SQLException erro = assertThrows(SQLException.class, () -> new ConexaoBancoDados().conectar());
		assertEquals("Tipo de Banco Dados não Suportado", erro.getMessage());
	}

	@Test
	void oracleSqlServerESybaseChegamAoServidor() throws Exception
	{
		for (BancoDadosType tipo : new BancoDadosType[] { BancoDadosType.ORACLE, BancoDadosType.SQLSERVER, BancoDadosType.SYBASE })
		{
			// Port 0 lets the system choose a free port, and a backlog of 1 is enough for the
			// single connect expected.
			ServerSocket servidor = new ServerSocket(0, 1, InetAddress.getLoopbackAddress());
			String porta = String.valueOf(servidor.getLocalPort());
			CompletableFuture<Boolean> aceito = CompletableFuture.supplyAsync(() ->
			{
				// Closes both sockets after the first accept. True means the driver reached the
				// port; false means accept failed.
				try (servidor; Socket socket = servidor.accept())
				{
					return true;
				}
				catch (Exception e)
				{
					return false;
				}
			});

			// SQL Server takes the port inside the host argument and leaves the port field empty;
			// the others take host and port separately.
			ConexaoBancoDados conexao = tipo == BancoDadosType.SQLSERVER
				? new ConexaoBancoDados(tipo, "127.0.0.1:" + porta, "", "", "banco", "usuario", "senha")
				: new ConexaoBancoDados(tipo, "127.0.0.1", porta, "sid", "banco", "usuario", "senha");

			// Connecting must fail because nothing speaks the protocol, yet aceito must report a
			// connection within 10 seconds. The type name labels which case failed.
			assertThrows(SQLException.class, conexao::conectar, tipo.name());
			assertTrue(aceito.get(10, TimeUnit.SECONDS), tipo.name());
		}
	}

	@Test
	void accessAbreOArquivoMdb(@TempDir Path pasta) throws Exception
	{
		File arquivo = pasta.resolve("teste.mdb").toFile();
		// Creates an empty Access 2000 file for conectar to open.
		DatabaseBuilder.create(Database.FileFormat.V2000, arquivo).close();

		try (Connection con = new ConexaoBancoDados(BancoDadosType.ACCESS, arquivo.getPath(), "", "").conectar())
		{
			SQL.executar(con, "create table pessoa (id integer, nome varchar(20))");
			// executar returns the affected row count, 1 for this insert.
			assertEquals(1, SQL.executar(con, "insert into pessoa values (?, ?)", 1, "ana"));

			Dados dados = SQL.selecionarDados(con, "select nome from pessoa where id = ?", 1);

			assertTrue(dados.getResultSet().next());
			assertEquals("ana", dados.getResultSet().getString("nome"));
			dados.fechar();
		}
	}
}
