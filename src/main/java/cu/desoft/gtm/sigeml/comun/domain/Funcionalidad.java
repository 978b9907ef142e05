package cu.desoft.gtm.sigeml.comun.domain;

/**
 * Funcionalidad de un subm\u00f3dulo, un elemento del men\u00fa.<br>
 * 
 */
public class Funcionalidad extends EntidadPersistente {

	private String nombre;

	/**
	 * Clave de navegaci\u00f3n del elemento del men\u00fa.
	 */
	private String navegacion;

	/**
	 * P\u00e1gina que se muestra al abrir la funcionalidad.
	 */
	private String url;

	public String getNombre() {
		return nombre;
	}

	public void setNombre(String nombre) {
		this.nombre = nombre;
	}

	public String getNavegacion() {
		return navegacion;
	}

	public void setNavegacion(String navegacion) {
		this.navegacion = navegacion;
	}

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}
}
