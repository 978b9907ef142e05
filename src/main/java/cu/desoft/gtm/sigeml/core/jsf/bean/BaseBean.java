package cu.desoft.gtm.sigeml.core.jsf.bean;

import cu.desoft.gtm.sigeml.core.jsf.util.FacesBeanUtil;
import cu.desoft.gtm.sigeml.core.util.entitysupport.EntitySupporter;

import java.util.HashMap;
import java.util.Map;
import java.util.TimeZone;

import javax.faces.application.Application;
import javax.faces.application.FacesMessage;
import javax.faces.event.ActionEvent;
import javax.servlet.ServletContext;
import javax.servlet.http.HttpSession;

/**
 * Superclase de la cual todos los <i>Bean Manageds</i> deben derivar<br>
 * Esta clase no debe instanciarse directamente. <br>
 * 
 */
public class BaseBean {

	private Map<String, Object> attributes;

	private String urlAnterior;

	private ApplicationBeanManejado applicationBeanManejado;

	/**
	 * Propósito: Permite obtener el bean ApplicationBeanManejado <br>
	 * Precondiciones:<br>
	 * Poscondiciones: Se devuelve el ApplicationBeanManejado <br>
	 * 
	 * @return ApplicationBeanManejado getApplicationBeanManejado devuelve el
	 *         ApplicationBeanManejado en sesión
	 */
	public ApplicationBeanManejado getApplicationBeanManejado() {
		// Resolved once and kept. If the session bean is later removed and recreated, this
		// instance still holds the earlier reference.
		if (this.applicationBeanManejado == null) {
			this.applicationBeanManejado = (ApplicationBeanManejado) FacesBeanUtil
					.getValueBinding("applicationBeanManejado");
		}
		return applicationBeanManejado;
	}



	
	public void adicionarMensajeAdvertencia(String idMensaje) {
		adicionarMensajeAdvertencia(idMensaje, null);
	}

	public void adicionarMensajeAdvertencia(String idMensaje, Object[] parameters) {
		FacesBeanUtil.adicionarMensaje(idMensaje, FacesMessage.SEVERITY_WARN);
	}

	public void adicionarMensajeError(String idMensaje) {
		adicionarMensajeError(idMensaje, null);
	}

	public void adicionarMensajeError(String idMensaje, Object[] parameters) {
		FacesBeanUtil.adicionarMensaje(idMensaje, FacesMessage.SEVERITY_ERROR);
	}

	public void adicionarMensajeExcepcion(Exception e) {
		FacesBeanUtil.adicionarMensaje(e.getMessage(), FacesMessage.SEVERITY_ERROR);
	}

	public boolean adicionarMensajeErrorSiNulo(Object arg, String idMensaje) {
		// Returns false after queuing the error, so callers can use it as a guard in a single
		// condition.
		if (arg == null) {
			adicionarMensajeError(idMensaje, null);
			return false;
		}
		return true;
	}

	public void adicionarMensajeInformacion(String idMensaje) {
		adicionarMensajeInformacion(idMensaje, null);
	}

	public void adicionarMensajeInformacion(String idMensaje, Object[] parameters) {
		FacesBeanUtil.adicionarMensaje(idMensaje, FacesMessage.SEVERITY_INFO);
	}

	

	public Application getApplication() {
		return FacesBeanUtil.getFacesContext().getApplication();
	}

	public ServletContext getServletContext() {
		return (ServletContext) FacesBeanUtil.getExternalContext().getContext();
	}

	public HttpSession getHttpSession() {
		return FacesBeanUtil.getSession();
	}

	public void removeBeanSession(String nombreBean) {
		FacesBeanUtil.removeSessionBean(nombreBean);
	}

	public TimeZone getTimeZone() {
		/*
		 * Forzando una actualización de la zona horaria por defecto.
		 */
		TimeZone.setDefault(null);
		return TimeZone.getDefault();
	}

	public Object getBeanValue(String elExpr) {
		return FacesBeanUtil.getValueBinding(elExpr);
	}

	public void setUrlAnterior(String urlAnterior) {
		this.urlAnterior = urlAnterior;
	}

	public String getUrlAnterior() {
		return urlAnterior;
	}

	/**
	 * Retrocede navegando a la URL almacenada en el atributo urlAnterior, o a
	 * la página de inicio si no hay ninguna.
	 */
	public void retornarUrlAnterior() {
		String urlVistaInicial = ApplicationBeanManejado.HOME_PAGE;
		// A null or empty urlAnterior falls back to HOME_PAGE, not HOME_PAGE_ADMIN.
		getApplicationBeanManejado().navigateTo(
				this.urlAnterior != null && !"".equals(this.urlAnterior) ? this.urlAnterior : urlVistaInicial);
	}
	
	/**
	 * Retrocede navegando a la URL almacenada en el atributo urlAnterior, o a
	 * la página de inicio si no hay ninguna.
	 */
	public void retornarUrlAnterior(ActionEvent event) {
		// This signature suits actionListener bindings; the event is not used.
		retornarUrlAnterior();
	}


	/**
	 * Lógica para aquellos casos en que la operación a realizar por ejemplo:
	 * agregar, editar, etc. es cancelada por el usuario.
	 */
	public void cancelarOperacion() {
		retornarUrlAnterior();
	}


	/**
	 * Lógica para aquellos métodos de acción aún funcionalmente no soportados.
	 */
	public void funcionalidadNoSoportada(String titulo, String detalles, String urlAnterior) {
		adicionarMensajeInformacion(GLOBALBUNDLE.FUNCIONALIDAD_NO_SOPORTADA, new String[] { titulo, detalles });
	}

	public static final class SERVICES {

		/**
		 * Devuelve el bean entitySupporter.
		 */
		public static EntitySupporter getEntitySupporter() {
			// Looked up on every call; nothing is cached.
			return (EntitySupporter) FacesBeanUtil.getValueBinding("entitySupporter");
		}

	}

	
	/**
	 * Devuelve el nombre del bean que se ha definido en la configuración de
	 * JSF.<br>
	 * <br>
	 * Obsérvese que el valor devuelto se determina tomando el nombre de la
	 * clase que un bean implementa, y a partir de este, se establece el
	 * nombre.<br>
	 * <br>
	 * Ejemplo:<br>
	 * BaseBean.class.getSimpleName() == "BaseBean"<br>
	 * <br>
	 * El nombre del bean será "baseBean"<br>
	 * <br>
	 * 
	 * @return Nombre del bean.
	 */
	public String getBeanName() {
		// Example: ApplicationBeanManejado gives "applicationBeanManejado"; only the first
		// character is lowered. An anonymous subclass has an empty simple name, and substring then
		// throws.
		String result = getClass().getSimpleName();
		result = result.substring(0, 1).toLowerCase().concat(result.substring(1));
		return result;
	}

	public BaseBean establecerComoActivo() {
		// Stores this instance under its derived bean name, so later EL lookups of that name
		// resolve to it. Returns this for chaining.
		FacesBeanUtil.setValueBinding(getBeanName(), this);
		return this;
	}

	/**
	 * Elimina el bean actual desde la sesion.
	 */
	public void eliminarBean() {
		FacesBeanUtil.removeSessionBean(getBeanName());
	}


	/**
	 * Establece en la petición el intervalo de caché como atributo
	 * "intervalo".
	 * 
	 * @param intervalo
	 *            Si es nulo, se ignora.
	 */
	public void establecerCache(Long intervalo) {
		if (intervalo != null) {
			// The attribute lives only for the current request.
			FacesBeanUtil.getServletRequest().setAttribute("intervalo", intervalo);
		}
	}

	public Map<String, Object> getAttributes() {
		if(attributes == null)
			attributes = new HashMap<String, Object>();
		return attributes;
	}

	public Object getAttributeValue(String name) {
		// Does not create the map. A missing key and a never-used map both give null.
		if(attributes != null)
			return attributes.get(name);
		return null;
	}

	public void setAttributeValue(String name, Object value) {
		getAttributes().put(name, value);
	}

	/**
	 * Contiene las propiedades comunes a todos los elementos del bundle global.
	 * Se almacenan los literales como constantes en esta interfaz para evitar
	 * errores de tipeo y tener acceso rápido a ellos.
	 */
	public interface GLOBALBUNDLE {

		/**
		 * Values are keys of the global bundle and must match its entries exactly.
		 */
		public static final String ERROR = "global.error";

		public static final String COINCIDENCIAS = "global.coincidencias";
		public static final String NO_COINCIDENCIAS = "global.noCoincidencias";

		public static final String ACCION_CANCELADA = "global.accionCancelada";
		public static final String ERROR_GENERANDO_REPORTE = "global.errorGenerandoReporte";
		public static final String ERROR_CARGANDO_RECURSOS = "global.errorCargandoRecurso";
		public static final String DATOS_OBLIGATORIOS = "global.datosObligatorios";
		public static final String DATOS_INCORRECTOS = "global.datosIncorrectos";

		public static final String FUNCIONALIDAD_NO_SOPORTADA = "global.funcionalidadNoSoportada";

		public static final String HISTORICO_SIN_MODIFICACIONES = "global.historicoSinModificaciones";

		public static final String ENCABEZADO_CONSULTAR = "global.encabezadoConsultar";
		public static final String ENCABEZADO_COINCIDENCIAS = "global.encabezadoCoincidencias";
		public static final String DATOS_OBLIGATORIOS_BUSQUEDA = "global.datosObligatoriosBusqueda";
	}

}
