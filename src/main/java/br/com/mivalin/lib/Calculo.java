/*
 * Declares an empty public class with no fields or methods.
 */
package br.com.mivalin.lib;

public class Calculo 
{	
}
