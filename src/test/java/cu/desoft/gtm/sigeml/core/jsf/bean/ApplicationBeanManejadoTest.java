/*
 * Checks how ApplicationBeanManejado turns the menu data from Ejemplo.crearMenu into a panel menu,
 * and how a click or openMenuPage sets the Include's view. Each test starts from a new host built
 * by setUp and releases it in tearDown. The last tests cover clearing opened session beans and
 * refusing a null view.
 */
package cu.desoft.gtm.sigeml.core.jsf.bean;

import static org.junit.Assert.assertEquals;

import cu.desoft.gtm.sigeml.comun.domain.Menu;
import cu.desoft.gtm.sigeml.core.jsf.Ejemplo;
import cu.desoft.gtm.sigeml.core.jsf.util.FacesBeanUtil;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Map;

import javax.faces.event.ActionEvent;

import org.apache.myfaces.test.mock.MockFacesContext12;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.richfaces.component.html.HtmlPanelMenu;
import org.richfaces.component.html.HtmlPanelMenuGroup;
import org.richfaces.component.html.HtmlPanelMenuItem;

/**
 * The unchecked session and application maps from ExternalContext are used as typed maps.
 */
@SuppressWarnings("unchecked")
public class ApplicationBeanManejadoTest {

	private MockFacesContext12 context;

	private Map<String, Object> sesion;

	private ApplicationBeanManejado applicationBean;

	@Before
	public void setUp() {
		context = Ejemplo.crearHost();
		sesion = context.getExternalContext().getSessionMap();
		applicationBean = (ApplicationBeanManejado) sesion.get("applicationBeanManejado");
	}

	@After
	public void tearDown() {
		context.release();
	}

	/**
	 * Module index picks the top group; child 0 is that module's only submodule; the functionality
	 * index picks the item within it.
	 */
	private HtmlPanelMenuItem item(HtmlPanelMenu menu, int modulo, int funcionalidad) {
		HtmlPanelMenuGroup grupo = (HtmlPanelMenuGroup) menu.getChildren().get(modulo);
		return (HtmlPanelMenuItem) grupo.getChildren().get(0).getChildren().get(funcionalidad);
	}

	@Test
	public void elMenuSeConstruyeUnaVezDesdeElGeneradorMenu() {
		// Calling getMenu twice and still counting 2 children shows that the second call does not
		// add the modules again.
		applicationBean.getMenu();
		HtmlPanelMenu menu = applicationBean.getMenu();
		assertEquals(2, menu.getChildCount());
		HtmlPanelMenuGroup grupo = (HtmlPanelMenuGroup) menu.getChildren().get(1);
		assertEquals("<div class='ellipsis'>Contratos</div>", grupo.getLabel());
		HtmlPanelMenuGroup subGrupo = (HtmlPanelMenuGroup) grupo.getChildren().get(0);
		assertEquals("<div class='ellipsis'>Gesti\u00f3n de contratos</div>", subGrupo.getLabel());
		assertEquals(2, subGrupo.getChildCount());

		// Indices 1, 1 select the Contratos module and its second functionality, "Nuevo contrato".
		HtmlPanelMenuItem item = item(menu, 1, 1);
		assertEquals("<div class='ellipsis'>Nuevo contrato</div>", item.getLabel());
		assertEquals("ajax", item.getMode());
		assertEquals("#{applicationBeanManejado.abrirPagina}", item.getActionListener().getExpressionString());
		// The action always returns "openPage", whatever the context or parameters.
		assertEquals("openPage", item.getAction().invoke(context, null));
		assertEquals("actualizarContenido", item.getReRender());
		assertEquals("contratoManejado_nuevo", item.getValue());
		// 2 modules × 2 functionalities = 4 entries, keyed by navegacion.
		assertEquals(4, applicationBean.getMenuViews().size());
		assertEquals("/web/paginas/contrato/nuevo.jsp", applicationBean.getMenuViews().get("contratoManejado_nuevo"));
	}

	@Test
	public void sinModulosElMenuQuedaVacio() {
		// A Menu whose module list was never set gives an empty panel menu rather than failing.
		applicationBean.setGeneradorMenu(new Menu());
		assertEquals(0, applicationBean.getMenu().getChildCount());
	}

	@Test
	public void elClicEnUnElementoMuestraSuUrl() {
		// Indices 0, 1 select "Nuevo cliente" in Clientes.
		HtmlPanelMenuItem item = item(applicationBean.getMenu(), 0, 1);
		item.broadcast(new ActionEvent(item));
		assertEquals("/web/paginas/cliente/nuevo.jsp", applicationBean.getInclude().getViewId());
	}

	@Test
	public void losBeansAbiertosSalenDeSesionAlAbrirOtraPagina() {
		Map<String, Object> aplicacion = context.getExternalContext().getApplicationMap();
		// Names in the exclusion list stay in session even though they were opened.
		aplicacion.put("jsfBeansRemoverExclussionList", Arrays.asList("contratoManejado"));
		// Names in this list are removed even though they were never resolved.
		aplicacion.put("jsfBeansRemoverList", Arrays.asList("reporteBean"));
		for (String nombre : new String[] { "clienteManejado", "contratoManejado", "reporteBean" }) {
			sesion.put(nombre, new BaseBean());
		}
		// Both the bare name and the #{...} form are resolved and recorded as opened.
		FacesBeanUtil.getValueBinding("clienteManejado");
		FacesBeanUtil.getValueBinding("#{contratoManejado}");

		applicationBean.getMenu();
		applicationBean.openMenuPage("clienteManejado_listar");
		// Only the application bean and the excluded contratoManejado are left: clienteManejado
		// was opened and reporteBean was listed.
		assertEquals(new HashSet<String>(Arrays.asList("applicationBeanManejado", "contratoManejado")), sesion.keySet());
		assertEquals("/web/paginas/cliente/listar.jsp", applicationBean.getInclude().getViewId());
	}

	@Test(expected = IllegalArgumentException.class)
	public void navigateToSinVistaFalla() {
		applicationBean.navigateTo(null);
	}
}
