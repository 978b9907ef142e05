package cu.desoft.gtm.sigeml.comun.domain;

import java.util.List;

/**
 * Datos para generar el men\u00fa de la aplicaci\u00f3n: sus m\u00f3dulos.<br>
 * 
 */
public class Menu {

	private List<Modulo> modulos;

	public List<Modulo> getModulos() {
		return modulos;
	}

	public void setModulos(List<Modulo> modulos) {
		this.modulos = modulos;
	}
}
