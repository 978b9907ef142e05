/*
 * Holds one menu module: the inherited id, a name and its list of SubModulo groups. The setter
 * stores the given list itself and the getter hands back that same object.
 */
package cu.desoft.gtm.sigeml.comun.domain;

import java.util.List;

/**
 * M\u00f3dulo de la aplicaci\u00f3n, un grupo del men\u00fa.<br>
 * 
 */
public class Modulo extends EntidadPersistente {

	private String nombre;

	/**
	 * Null until setSubModulos is called, so code that walks the menu must allow for null as well
	 * as an empty list.
	 */
	private List<SubModulo> subModulos;

	public String getNombre() {
		return nombre;
	}

	public void setNombre(String nombre) {
		this.nombre = nombre;
	}

	public List<SubModulo> getSubModulos() {
		return subModulos;
	}

	public void setSubModulos(List<SubModulo> subModulos) {
		this.subModulos = subModulos;
	}
}
