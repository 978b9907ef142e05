/*
 * Sustituto de app.utils.StringUtils, del marco "app" que no se sirve en
 * ningún repositorio: compare pasa a commons-lang3.
 */
package app.utils;

public abstract class StringUtils {

	public static int compare(String str1, String str2) {
		return org.apache.commons.lang3.StringUtils.compare(str1, str2);
	}
}
