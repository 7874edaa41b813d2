/*
 * Reports environment facts: a variable lookup and checks for whether fixed marker files exist;
 * main prints MIME type data from the activation file type map.
 */
package br.com.mivalin.lib;

import java.io.File;
import java.util.Map;

import javax.activation.MimetypesFileTypeMap;

public class Ambiente
{
	public static void main(String[] args)
	{
		File f = new File("gumby.avi");
		System.out.println(new MimetypesFileTypeMap().getDefaultFileTypeMap().toString());
		System.out.println("Mime Type of " + f.getName() + " is " +
		new MimetypesFileTypeMap().getContentType(f));
	}
	
	/**
	 * Null when the variable is unset; Pasta.ajustarBarra reads "OS" through this.
	 */
	public static String buscarNome(String value)
	{
		Map<String, String> mapa = System.getenv();
		
		return mapa.get(value);
	}
	
	public static Boolean ambienteWindowsDSF()
	{
		File file = new File("\\\\fileserver.example\\vss\\srcsafe.ini");
		
		return file.exists();
	}

	public static Boolean ambienteLinuxDSF()
	{
		File file = new File("/usr/vss/linux_env");
		
		return file.exists();
	}
	
}
