/*
 * Lists the municipalities the library knows; each constant pairs a three-letter sigla, a display
 * name and a numeric codigo, all set through the constructor.
 */
package br.com.mivalin.lib;

public class Prefeitura {
	
	public static enum Identidade {
	
		Belem            ("BEL", "Bel\u00e9m",           427), 
		Campinas         ("CPQ", "Campinas",        6291), 
		Modelo           ("MOD", "Modelo",          9999), 
		SaoLuis          ("SLZ", "S\u00e3o Luis",        921),
		Sorocaba         ("SOD", "Sorocaba",        7145), 
		Teresina         ("THE", "Teresina",        1219),
		Uberlandia      	 ("UDI", "Uberlandia",       5403),
		/**
		 * NaoDefinido marks an undefined municipality; the literal 0000 is octal zero, so its
		 * codigo is 0.
		 */
		NaoDefinido      ("XXX", "N\u00e3o Definido",     0000);
	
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
