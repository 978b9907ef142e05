/*
 * Checks the helpers that managed beans inherit from BaseBean: faces messages and their
 * severities, returning to the previous or home page, the bean's own name and scope, request cache
 * settings and the shared services. Each test runs against a new host from Ejemplo.crearHost,
 * which gives the bean access to the session's applicationBeanManejado.
 */
package cu.desoft.gtm.sigeml.core.jsf.bean;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import cu.desoft.gtm.sigeml.core.jsf.Ejemplo;
import cu.desoft.gtm.sigeml.core.util.entitysupport.EntitySupporter;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import javax.faces.application.FacesMessage;
import javax.faces.application.FacesMessage.Severity;

import org.apache.myfaces.test.mock.MockFacesContext12;
import org.apache.myfaces.test.mock.MockHttpServletRequest;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;

@SuppressWarnings("unchecked")
public class BaseBeanTest {

	/**
	 * A subclass is needed because the bean's name is taken from its class: ClienteManejado is
	 * expected to give "clienteManejado".
	 */
	public static class ClienteManejado extends BaseBean {
	}

	private MockFacesContext12 context;

	/**
	 * The bean starts in no scope; tests that need it in session put it there.
	 */
	private ClienteManejado bean = new ClienteManejado();

	@Before
	public void setUp() {
		context = Ejemplo.crearHost();
	}

	@After
	public void tearDown() {
		context.release();
	}

	/**
	 * Messages are keyed by summary, so each test gives every message a different key, otherwise
	 * later ones would overwrite earlier ones.
	 */
	private Map<String, Severity> mensajes() {
		Map<String, Severity> mensajes = new HashMap<String, Severity>();
		for (Iterator<FacesMessage> it = context.getMessages(); it.hasNext();) {
			FacesMessage mensaje = it.next();
			mensajes.put(mensaje.getSummary(), mensaje.getSeverity());
		}
		return mensajes;
	}

	@Test
	public void losMensajesLleganConSuSeveridad() {
		bean.adicionarMensajeError("global.error");
		bean.adicionarMensajeInformacion("global.coincidencias");
		bean.adicionarMensajeAdvertencia("global.datosIncorrectos");
		// An exception becomes an error message whose summary is its message text, here "fallo".
		bean.adicionarMensajeExcepcion(new Exception("fallo"));
		// An unsupported feature is reported as an information message under the bundle key
		// GLOBALBUNDLE.FUNCIONALIDAD_NO_SOPORTADA.
		bean.funcionalidadNoSoportada("Reporte", "Sin implementar", null);

		Map<String, Severity> mensajes = mensajes();
		assertEquals(5, mensajes.size());
		assertEquals(FacesMessage.SEVERITY_ERROR, mensajes.get("global.error"));
		assertEquals(FacesMessage.SEVERITY_INFO, mensajes.get("global.coincidencias"));
		assertEquals(FacesMessage.SEVERITY_WARN, mensajes.get("global.datosIncorrectos"));
		assertEquals(FacesMessage.SEVERITY_ERROR, mensajes.get("fallo"));
		assertEquals(FacesMessage.SEVERITY_INFO, mensajes.get(BaseBean.GLOBALBUNDLE.FUNCIONALIDAD_NO_SOPORTADA));
	}

	@Test
	public void adicionarMensajeErrorSiNuloSoloFallaConNulo() {
		// A non-null value returns true and adds no message; null returns false and adds the error
		// under the given key.
		assertTrue(bean.adicionarMensajeErrorSiNulo("valor", "global.datosObligatorios"));
		assertTrue(mensajes().isEmpty());
		assertFalse(bean.adicionarMensajeErrorSiNulo(null, "global.datosObligatorios"));
		assertEquals(FacesMessage.SEVERITY_ERROR, mensajes().get("global.datosObligatorios"));
	}

	@Test
	public void retornarUrlAnteriorMuestraLaUrlAnteriorOLaPaginaDeInicio() {
		ApplicationBeanManejado applicationBean = bean.getApplicationBeanManejado();
		// With no previous url set, the bean goes back to HOME_PAGE.
		bean.retornarUrlAnterior(null);
		assertEquals(ApplicationBeanManejado.HOME_PAGE, applicationBean.getInclude().getViewId());
		bean.setUrlAnterior("/web/paginas/cliente/listar.jsp");
		// cancelarOperacion uses the previous url, so the Include shows the list page.
		bean.cancelarOperacion();
		assertEquals("/web/paginas/cliente/listar.jsp", applicationBean.getInclude().getViewId());
	}

	@Test
	public void elBeanEnSuAmbito() {
		assertEquals("clienteManejado", bean.getBeanName());
		assertSame(bean, bean.establecerComoActivo());
		assertSame(bean, bean.getBeanValue("#{clienteManejado}"));

		Map<String, Object> sesion = context.getExternalContext().getSessionMap();
		sesion.put("clienteManejado", bean);
		// eliminarBean removes the session entry that has the bean's own name.
		bean.eliminarBean();
		assertFalse(sesion.containsKey("clienteManejado"));

		MockHttpServletRequest request = (MockHttpServletRequest) context.getExternalContext().getRequest();
		// A null interval leaves the "intervalo" request attribute unset; 60L is stored as a Long.
		bean.establecerCache(null);
		assertNull(request.getAttribute("intervalo"));
		bean.establecerCache(60L);
		assertEquals(60L, request.getAttribute("intervalo"));
		assertSame(request.getSession(), bean.getHttpSession());

		EntitySupporter entitySupporter = new EntitySupporter();
		context.getExternalContext().getApplicationMap().put("entitySupporter", entitySupporter);
		// SERVICES finds the entitySupporter bean in the application map.
		assertSame(entitySupporter, BaseBean.SERVICES.getEntitySupporter());
	}
}
