/*
 * Checks FacesBeanUtil's static helpers against the host from Ejemplo.crearHost. They cover
 * storing and reading beans by scope, replacing a session bean with a new one, moving the general
 * Include to a url, and finding a Spring bean. They also cover reading request data and adding
 * messages. Every helper works on the current FacesContext, so each test runs between setUp and
 * tearDown.
 */
package cu.desoft.gtm.sigeml.core.jsf.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import cu.desoft.gtm.sigeml.core.jsf.Ejemplo;
import cu.desoft.gtm.sigeml.core.jsf.bean.BaseBean;

import java.util.Locale;
import java.util.Map;

import javax.faces.application.FacesMessage;
import javax.servlet.ServletContext;

import org.ajax4jsf.component.html.Include;
import org.apache.myfaces.test.mock.MockFacesContext12;
import org.apache.myfaces.test.mock.MockHttpServletRequest;
import org.apache.myfaces.test.mock.MockServletContext;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.springframework.web.context.WebApplicationContext;
import org.springframework.web.context.support.StaticWebApplicationContext;

@SuppressWarnings("unchecked")
public class FacesBeanUtilTest {

	private MockFacesContext12 context;

	private Map<String, Object> sesion;

	@Before
	public void setUp() {
		context = Ejemplo.crearHost();
		sesion = context.getExternalContext().getSessionMap();
	}

	@After
	public void tearDown() {
		context.release();
	}

	@Test
	public void setValueBindingPorAmbito() {
		BaseBean bean = new BaseBean();
		// With SESSION scope the bean goes to the session map, and it can be read back by its
		// #{...} expression.
		FacesBeanUtil.setValueBinding("clienteManejado", bean, ValueBindingScope.SESSION);
		assertSame(bean, sesion.get("clienteManejado"));
		assertSame(bean, FacesBeanUtil.getValueBinding("#{clienteManejado}"));
		// With no scope given, the value is expected in the request map.
		FacesBeanUtil.setValueBinding("filtro", "activos");
		assertEquals("activos", context.getExternalContext().getRequestMap().get("filtro"));

		assertTrue(FacesBeanUtil.isBeanRegistered("clienteManejado"));
		// After removal from session the bean no longer counts as registered.
		FacesBeanUtil.removeSessionBean("clienteManejado");
		assertFalse(FacesBeanUtil.isBeanRegistered("clienteManejado"));
	}

	/**
	 * El bean nuevo lo pone en el \u00e1mbito de aplicaci\u00f3n la prueba, como lo
	 * har\u00eda el faces-config al crearlo.
	 */
	private BaseBean newBean(String beanName, boolean sameUrl) {
		// The old session bean carries a previous url so the test can check whether newBean copies
		// it.
		BaseBean anterior = new BaseBean();
		anterior.setUrlAnterior("/web/paginas/cliente/listar.jsp");
		sesion.put("clienteManejado", anterior);
		BaseBean nuevo = new BaseBean();
		// The application map entry plays the part of the bean that faces-config would create once
		// the session entry is gone.
		context.getExternalContext().getApplicationMap().put("clienteManejado", nuevo);

		// newBean must drop the session entry and return the newly resolved bean.
		assertSame(nuevo, FacesBeanUtil.newBean(beanName, sameUrl));
		assertFalse(sesion.containsKey("clienteManejado"));
		return nuevo;
	}

	@Test
	public void newBeanConservaLaUrlAnteriorSiSePide() {
		// true copies the old bean's previous url, false leaves it null, and the #{...} form of
		// the name works the same way.
		assertEquals("/web/paginas/cliente/listar.jsp", newBean("clienteManejado", true).getUrlAnterior());
		assertNull(newBean("clienteManejado", false).getUrlAnterior());
		assertEquals("/web/paginas/cliente/listar.jsp", newBean("#{clienteManejado}", true).getUrlAnterior());
	}

	@Test
	public void navegarAUrlEnElIncludeGeneral() {
		Include include = new Include();
		// navegarAUrl looks for the Include with the id "includeGeneral" in the view root.
		include.setId("includeGeneral");
		context.getViewRoot().getChildren().add(include);
		FacesBeanUtil.navegarAUrl("/web/paginas/cliente/listar.jsp");
		assertEquals("/web/paginas/cliente/listar.jsp", include.getViewId());
		// getViewIdActual then reports the url just given to the Include.
		assertEquals("/web/paginas/cliente/listar.jsp", FacesBeanUtil.getViewIdActual());
	}

	@Test
	public void lookupServiceEnElContextoDeSpring() {
		StaticWebApplicationContext spring = new StaticWebApplicationContext();
		spring.registerSingleton("servicio", StringBuilder.class);
		spring.refresh();
		ServletContext servletContext = (ServletContext) context.getExternalContext().getContext();
		// lookupService finds the root Spring context through this servlet context attribute.
		servletContext.setAttribute(WebApplicationContext.ROOT_WEB_APPLICATION_CONTEXT_ATTRIBUTE, spring);
		assertSame(spring.getBean("servicio"), FacesBeanUtil.lookupService("servicio"));
	}

	@Test(expected = IllegalStateException.class)
	public void lookupServiceSinContextoDeSpringFalla() {
		// Without that attribute in the servlet context, the lookup throws IllegalStateException.
		FacesBeanUtil.lookupService("servicio");
	}

	@Test
	public void utilidadesDeLaPeticion() {
		// getServletRequest returns the request that crearHost built, so the test can add
		// parameters to it.
		MockHttpServletRequest request = (MockHttpServletRequest) FacesBeanUtil.getServletRequest();
		request.addParameter("id", "7");
		((MockServletContext) request.getServletContext()).addInitParameter("tema", "azul");
		// getDefaultLocale is expected to read the view root's locale.
		context.getViewRoot().setLocale(new Locale("es"));

		assertEquals("7", FacesBeanUtil.getRequestParameterValue("id"));
		assertEquals("azul", FacesBeanUtil.getInitParameter("tema"));
		assertSame(context.getExternalContext().getResponse(), FacesBeanUtil.getServletResponse());
		assertSame(request.getSession(), FacesBeanUtil.getSession());
		assertEquals(new Locale("es"), FacesBeanUtil.getDefaultLocale());

		FacesBeanUtil.adicionarMensaje("global.error", FacesMessage.SEVERITY_ERROR);
		FacesMessage mensaje = (FacesMessage) context.getMessages().next();
		// The message key is stored as the detail of the FacesMessage.
		assertEquals("global.error", mensaje.getDetail());
		assertEquals(FacesMessage.SEVERITY_ERROR, mensaje.getSeverity());
	}
}
