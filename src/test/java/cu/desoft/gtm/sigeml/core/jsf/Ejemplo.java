/*
 * Builds a JSF host out of the myfaces-test12 objects and uses it to show a menu click switching
 * the page. crearHost wires a servlet context, request, session, faces context and application,
 * wraps the variable resolver, and puts applicationBeanManejado in session with the menu data from
 * crearMenu and an Include. main prints the three-level menu tree, resolves a bean as an open page
 * would, then clicks the last item and prints the view id and session keys before and after.
 * crearHost must run before any FacesBeanUtil call, because those calls work on the current
 * FacesContext, which the myfaces-test context constructor sets.
 */
package cu.desoft.gtm.sigeml.core.jsf;

import cu.desoft.gtm.sigeml.comun.domain.Funcionalidad;
import cu.desoft.gtm.sigeml.comun.domain.Menu;
import cu.desoft.gtm.sigeml.comun.domain.Modulo;
import cu.desoft.gtm.sigeml.comun.domain.SubModulo;
import cu.desoft.gtm.sigeml.core.jsf.bean.ApplicationBeanManejado;
import cu.desoft.gtm.sigeml.core.jsf.bean.BaseBean;
import cu.desoft.gtm.sigeml.core.jsf.util.FacesBeanUtil;
import cu.desoft.gtm.sigeml.core.jsf.variableresolver.DelegatingActiveBeansVariableResolver;

import java.util.Arrays;

import javax.faces.component.UIComponent;
import javax.faces.component.UIViewRoot;
import javax.faces.event.ActionEvent;

import org.ajax4jsf.component.html.Include;
import org.apache.myfaces.test.mock.MockApplication12;
import org.apache.myfaces.test.mock.MockExternalContext12;
import org.apache.myfaces.test.mock.MockFacesContext12;
import org.apache.myfaces.test.mock.MockHttpServletRequest;
import org.apache.myfaces.test.mock.MockHttpServletResponse;
import org.apache.myfaces.test.mock.MockHttpSession;
import org.apache.myfaces.test.mock.MockServletContext;
import org.richfaces.component.html.HtmlPanelMenuGroup;
import org.richfaces.component.html.HtmlPanelMenuItem;

/**
 * Ejemplo de uso: hace la parte del host JSF sobre los objetos simulados de
 * myfaces-test12 y abre una p\u00e1gina desde el men\u00fa.<br>
 * 
 */
public class Ejemplo {

	public static void main(String[] args) {
		MockFacesContext12 context = crearHost();
		// Gets back the bean that crearHost stored in session under this name.
		ApplicationBeanManejado applicationBean = (ApplicationBeanManejado) FacesBeanUtil
				.getValueBinding("applicationBeanManejado");

		// After the loops this holds the last item visited, "Nuevo contrato", whose value is
		// "contratoManejado_nuevo".
		HtmlPanelMenuItem itemClicado = null;
		// The casts rely on the menu having three levels: module groups, then one submodule group
		// each, then functionality items.
		for (UIComponent grupo : applicationBean.getMenu().getChildren()) {
			System.out.println(((HtmlPanelMenuGroup) grupo).getLabel());
			for (UIComponent subGrupo : grupo.getChildren()) {
				System.out.println("  " + ((HtmlPanelMenuGroup) subGrupo).getLabel());
				for (UIComponent item : subGrupo.getChildren()) {
					itemClicado = (HtmlPanelMenuItem) item;
					// The item value is the functionality's navegacion key, for example
					// "clienteManejado_listar", not its url.
					System.out.println("    " + itemClicado.getLabel() + " -> " + itemClicado.getValue());
				}
			}
		}

		/*
		 * Una p\u00e1gina abierta usa su bean manejado.
		 */
		context.getExternalContext().getSessionMap().put("clienteManejado", new BaseBean());
		// Resolving the name through the wrapped resolver is what a page does with its managed
		// bean, and it lets the application bean record it as opened.
		FacesBeanUtil.getValueBinding("clienteManejado");
		// Before the click the Include still shows the view id that crearHost copied from
		// getCurrentViewId.
		System.out.println("Vista: " + applicationBean.getInclude().getViewId());
		System.out.println("Sesi\u00f3n: " + context.getExternalContext().getSessionMap().keySet());

		// Broadcasting runs the item's action listener, #{applicationBeanManejado.abrirPagina},
		// just as a click would, so the Include should move to "/web/paginas/contrato/nuevo.jsp".
		itemClicado.broadcast(new ActionEvent(itemClicado));
		System.out.println("Clic en " + itemClicado.getValue());
		System.out.println("Vista: " + applicationBean.getInclude().getViewId());
		// Compare this key set with the one printed before the click to see which session beans
		// were removed by opening the new page.
		System.out.println("Sesi\u00f3n: " + context.getExternalContext().getSessionMap().keySet());
		// Releasing clears the current FacesContext so that later code does not see this host.
		context.release();
	}

	/**
	 * Hace lo que hace el host: crea el contexto y la aplicaci\u00f3n, instala el
	 * variable-resolver del faces-config y pone en sesi\u00f3n el
	 * applicationBeanManejado con su men\u00fa y su include.
	 */
	public static MockFacesContext12 crearHost() {
		MockServletContext servletContext = new MockServletContext();
		// The request's session and the request itself must share one servlet context so that
		// session, init parameters and context attributes all point to the same place.
		MockHttpServletRequest request = new MockHttpServletRequest(new MockHttpSession(servletContext));
		// Without this, request.getServletContext() would not return the context that
		// FacesBeanUtilTest adds init parameters to.
		request.setServletContext(servletContext);
		MockFacesContext12 context = new MockFacesContext12(new MockExternalContext12(servletContext, request,
				new MockHttpServletResponse()));
		MockApplication12 application = new MockApplication12();
		// The original resolver is wrapped, not replaced, so names are still resolved by it; the
		// wrapper also records the managed beans it resolves.
		application.setVariableResolver(new DelegatingActiveBeansVariableResolver(application.getVariableResolver()));
		context.setApplication(application);
		// A view root is needed because navegarAUrl looks for the Include among its children, and
		// getDefaultLocale reads its locale.
		context.setViewRoot(new UIViewRoot());

		ApplicationBeanManejado applicationBean = new ApplicationBeanManejado();
		applicationBean.setGeneradorMenu(crearMenu());
		Include include = new Include();
		// The Include starts on the bean's current view id, so the first printed view reflects
		// that value.
		include.setViewId(applicationBean.getCurrentViewId());
		applicationBean.setInclude(include);
		// This session key is the name used by the action listener expression and by every test
		// that reads the bean.
		context.getExternalContext().getSessionMap().put("applicationBeanManejado", applicationBean);
		return context;
	}

	public static Menu crearMenu() {
		Menu menu = new Menu();
		// Two modules, each with one submodule holding two functionalities, give the four
		// navigation keys that getMenuViews is expected to hold.
		menu.setModulos(Arrays.asList(
				modulo("Clientes", "Gesti\u00f3n de clientes",
						funcionalidad("Listar clientes", "clienteManejado_listar", "/web/paginas/cliente/listar.jsp"),
						funcionalidad("Nuevo cliente", "clienteManejado_nuevo", "/web/paginas/cliente/nuevo.jsp")),
				modulo("Contratos", "Gesti\u00f3n de contratos",
						funcionalidad("Listar contratos", "contratoManejado_listar", "/web/paginas/contrato/listar.jsp"),
						funcionalidad("Nuevo contrato", "contratoManejado_nuevo", "/web/paginas/contrato/nuevo.jsp"))));
		return menu;
	}

	/**
	 * Each module gets exactly one submodule, which is why the tests always take child 0 of a
	 * module group.
	 */
	private static Modulo modulo(String nombre, String nombreSubModulo, Funcionalidad... funcionalidades) {
		SubModulo subModulo = new SubModulo();
		subModulo.setNombre(nombreSubModulo);
		subModulo.setFuncionalidades(Arrays.asList(funcionalidades));
		Modulo modulo = new Modulo();
		modulo.setNombre(nombre);
		modulo.setSubModulos(Arrays.asList(subModulo));
		return modulo;
	}

	/**
	 * navegacion becomes the menu item's value and the key in getMenuViews; url is the page that
	 * key opens.
	 */
	private static Funcionalidad funcionalidad(String nombre, String navegacion, String url) {
		Funcionalidad funcionalidad = new Funcionalidad();
		funcionalidad.setNombre(nombre);
		funcionalidad.setNavegacion(navegacion);
		funcionalidad.setUrl(url);
		return funcionalidad;
	}
}
