/*
 * Runs SQL, Caracter.gerarNovoID and Data's server-time methods against a live local PostgreSQL.
 * Before each test a fresh connection creates teste_sql with one column per bound type; after each
 * test the table is dropped and the connection closed, so tests share no rows. executar returns
 * the affected row count. selecionarDados fills Dados with a PreparedStatement when given
 * parameters and with a plain Statement when given a null array.
 */
package br.com.mivalin.lib;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.sql.Connection;
import java.sql.SQLException;
import java.sql.Time;
import java.sql.Timestamp;
import java.util.Date;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import br.com.mivalin.lib.ConexaoBancoDados.BancoDadosType;

class SQLTest
{
	private Connection con;

	@BeforeEach
	void criarTabela() throws Exception
	{
		con = new ConexaoBancoDados(BancoDadosType.POSTGRESQL, "localhost", "5432", "", "test", "postgres", "").conectar();
		// The cast makes the whole varargs array null, rather than one null element, so the
		// command runs without parameters.
		SQL.executar(con, "create table teste_sql (id integer, nome varchar(20), grande bigint, momento timestamp, dia date, hora time, "
			+ "simples real, duplo double precision, ativo boolean, valor numeric(10,2), enorme numeric(20))", (Object[]) null);
	}

	@AfterEach
	void apagarTabela() throws Exception
	{
		SQL.executar(con, "drop table teste_sql");
		con.close();
	}

	@Test
	void selecionarLigaCadaTipoDeParametro() throws Exception
	{
		// One value per column, in order, covering Integer, String, Long, Timestamp,
		// java.util.Date, Time, Float, Double, Boolean, BigDecimal and BigInteger.
		Object[] valores = { 1, "ana", 9000000000L, Timestamp.valueOf("2024-03-05 10:20:30"), Data.converterData("05/03/2024"),
			Time.valueOf("13:45:10"), 1.5f, 2.25d, true, new BigDecimal("10.50"), BigInteger.valueOf(7) };

		assertEquals(1, SQL.executar(con, "insert into teste_sql values (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)", valores));

		// The same array serves as the where parameters. The row matches only if every value binds
		// with a type the column compares equal to.
		Dados dados = SQL.selecionarDados(con, "select nome from teste_sql where id = ? and nome = ? and grande = ? and momento = ? and dia = ? "
			+ "and hora = ? and simples = ? and duplo = ? and ativo = ? and valor = ? and enorme = ?", valores);

		assertTrue(dados.getResultSet().next());
		assertEquals("ana", dados.getResultSet().getString("nome"));
		assertFalse(dados.getResultSet().next());
		dados.fechar();
		// fechar closes both the result set and the prepared statement.
		assertTrue(dados.getResultSet().isClosed() && dados.getPreparedStatement().isClosed());
	}

	@Test
	void executarContaLinhasELigaNulo() throws Exception
	{
		// A null parameter binds SQL NULL, which the "is null" query below finds again.
		SQL.executar(con, "insert into teste_sql (id, nome) values (?, ?)", 1, null);
		SQL.executar(con, "insert into teste_sql (id, nome) values (?, ?)", 2, "b");

		// Both rows have id > 0, so 2 rows change.
		assertEquals(2, SQL.executar(con, "update teste_sql set grande = ? where id > ?", 3L, 0));
		// A value of a type SQL cannot bind must end in SQLException.
		assertThrows(SQLException.class, () -> SQL.executar(con, "update teste_sql set nome = ?", new Object()));

		// With a null array the query runs on a plain Statement, and fechar closes it below.
		Dados dados = SQL.selecionarDados(con, "select id from teste_sql where nome is null", (Object[]) null);

		assertTrue(dados.getResultSet().next());
		assertEquals(1, dados.getResultSet().getInt("id"));
		dados.fechar();
		assertTrue(dados.getStatement().isClosed());
	}

	@Test
	void gerarNovoID() throws Exception
	{
		// An empty table gives 1; after id 5 is inserted the next id is 6, the maximum plus one.
		assertEquals(1, Caracter.gerarNovoID(con, "teste_sql", "id"));
		SQL.executar(con, "insert into teste_sql (id) values (?)", 5);
		assertEquals(6, Caracter.gerarNovoID(con, "teste_sql", "id"));
	}

	@Test
	void dataHoraDoServidor() throws Exception
	{
		long agora = System.currentTimeMillis();

		// Allows up to a minute between the server clock and the local clock.
		assertTrue(Math.abs(Data.dataHoraServidor(con).getTime() - agora) < 60000);
		assertTrue(Math.abs(Data.horaServidor(con).getTime() - agora) < 60000);
		// dataServidor drops the time part, so it equals today at midnight.
		assertEquals(Data.formatarData(new Date()) + " 00:00:00", Data.formatarDataHora(Data.dataServidor(con)));
	}
}
