/*
 * Grows an Object array by copying it into a new one that is one slot longer, with the item in the
 * last slot.
 */
package br.com.mivalin.lib;

public class ArrayUtil
{
	
	public static Object[] adicionarArray(Object[] arrayObj, Object item)
	{
		
		int newSize = arrayObj.length + 1;
		Object[] newItens = new Object[newSize];
		System.arraycopy(arrayObj, 0, newItens, 0, arrayObj.length);
		newItens[newSize - 1] = item;
		return newItens;
	}
	 
}
