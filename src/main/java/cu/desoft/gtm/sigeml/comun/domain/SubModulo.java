/*
 * Holds one submodule inside a Modulo: the inherited id, a name and the Funcionalidad entries that
 * make up its menu items. Each list is stored and returned as the same object, without copying.
 */
package cu.desoft.gtm.sigeml.comun.domain;

import java.util.List;

/**
 * Subm\u00f3dulo de un m\u00f3dulo, un subgrupo del men\u00fa.<br>
 * 
 */
public class SubModulo extends EntidadPersistente {

	private String nombre;

	/**
	 * Null until set. Changes made through the returned list show up in this submodule.
	 */
	private List<Funcionalidad> funcionalidades;

	public String getNombre() {
		return nombre;
	}

	public void setNombre(String nombre) {
		this.nombre = nombre;
	}

	public List<Funcionalidad> getFuncionalidades() {
		return funcionalidades;
	}

	public void setFuncionalidades(List<Funcionalidad> funcionalidades) {
		this.funcionalidades = funcionalidades;
	}
}
