package br.com.mivalin.lib;

public class Prefeitura {
	
	/**
	 * Each constant carries a three-letter sigla, a display name and a numeric codigo; NaoDefinido
	 * has codigo 0.
	 */
	public static enum Identidade {
	
		Belem            ("BEL", "Bel\ufffdm",           427), 
		Campinas         ("CPQ", "Campinas",        6291), 
		Modelo           ("MOD", "Modelo",          9999), 
		SaoLuis          ("SLZ", "S\ufffdo Luis",        921),
		Sorocaba         ("SOD", "Sorocaba",        7145), 
		Teresina         ("THE", "Teresina",        1219),
		Uberlandia      	 ("UDI", "Uberlandia",       5403),
		NaoDefinido      ("XXX", "N\ufffdo Definido",     0000);
	
		public String sigla;
		public String nome;
		public int codigo;
	
		Identidade(String sigla, String nome, int codigo) {
	
			this.sigla = sigla;
			this.nome = nome;
			this.codigo = codigo;
		}
	}
}
