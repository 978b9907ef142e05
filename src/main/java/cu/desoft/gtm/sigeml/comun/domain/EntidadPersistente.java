package cu.desoft.gtm.sigeml.comun.domain;

/**
 * Superclase de las entidades persistentes, identificadas por su id.<br>
 * 
 */
public abstract class EntidadPersistente {

	/**
	 * Identificador de la entidad.
	 */
	private Integer id;

	public Integer getId() {
		return id;
	}

	public void setId(Integer id) {
		this.id = id;
	}
}
