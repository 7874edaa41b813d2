/*
 * Creates a table on a local PostgreSQL and inserts two rows, each with an id taken just before
 * its insert. It then reads the rows back through a Dados, prints each row formatted, and prints
 * the server's time. The finally block drops the table and closes the connection even when an
 * insert or read throws.
 */
import java.sql.Connection;

import br.com.mivalin.lib.Caracter;
import br.com.mivalin.lib.ConexaoBancoDados;
import br.com.mivalin.lib.ConexaoBancoDados.BancoDadosType;
import br.com.mivalin.lib.Dados;
import br.com.mivalin.lib.Data;
import br.com.mivalin.lib.SQL;

/**
 * Example of use: writes two rows to the PostgreSQL named in the README, reads them back aligned
 * and prints the server's time.
 */
public class Exemplo
{
	public static void main(String[] args) throws Exception
	{
		// Arguments are type, host, port, an empty value (the Oracle test puts "sid" here),
		// database, user and password.
		Connection con = new ConexaoBancoDados(BancoDadosType.POSTGRESQL, "localhost", "5432", "", "test", "postgres", "").conectar();

		// The table is created before the try, so the finally block only runs once there is a
		// table to drop.
		SQL.executar(con, "create table exemplo_cliente (id integer, nome varchar(40), documento varchar(14))");

		try
		{
			// gerarNovoID returns the column's maximum plus one, or 1 on an empty table. This row
			// gets 1, and the call before the second insert then yields 2.
			SQL.executar(con, "insert into exemplo_cliente values (?, ?, ?)", Caracter.gerarNovoID(con, "exemplo_cliente", "id"), "Maria da Silva", "12345678901");
			SQL.executar(con, "insert into exemplo_cliente values (?, ?, ?)", Caracter.gerarNovoID(con, "exemplo_cliente", "id"), "Comercial Exemplo", "12345678000195");

			Dados dados = SQL.selecionarDados(con, "select id, nome, documento from exemplo_cliente where id > ? order by id", 0);

			// Prints lines such as "0001 Maria da Silva      123.456.789-01". The id is
			// zero-padded to 4, the name is padded or cut to 20, and the document is formatted by
			// its digit count.
			while (dados.getResultSet().next())
				System.out.println(Caracter.alinharTextoDireita(dados.getResultSet().getString("id"), 4, "0") + " "
					+ Caracter.alinharTextoEsquerda(dados.getResultSet().getString("nome"), 20) + " "
					+ Caracter.formatarCPFCNPJ(dados.getResultSet().getString("documento")));

			dados.fechar();

			System.out.println("Servidor: " + Data.formatarDataHora(Data.dataHoraServidor(con)));
		}
		finally
		{
			// Runs even after a failure, so a rerun finds no leftover table and its create
			// succeeds.
			SQL.executar(con, "drop table exemplo_cliente");
			con.close();
		}
	}
}
