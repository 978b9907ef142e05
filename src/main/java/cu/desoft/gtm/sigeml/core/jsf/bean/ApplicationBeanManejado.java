package cu.desoft.gtm.sigeml.core.jsf.bean;

import cu.desoft.gtm.sigeml.comun.domain.Funcionalidad;
import cu.desoft.gtm.sigeml.comun.domain.Menu;
import cu.desoft.gtm.sigeml.comun.domain.Modulo;
import cu.desoft.gtm.sigeml.comun.domain.SubModulo;
import cu.desoft.gtm.sigeml.core.jsf.util.FacesBeanUtil;

import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.faces.application.Application;
import javax.faces.event.ActionEvent;

import org.ajax4jsf.component.html.Include;
import org.ajax4jsf.webapp.taglib.SimpleActionMethodBinding;
import org.richfaces.component.UIPanelMenuItem;
import org.richfaces.component.html.HtmlPanelMenu;
import org.richfaces.component.html.HtmlPanelMenuGroup;
import org.richfaces.component.html.HtmlPanelMenuItem;

/**
 * Datos de configuración de la aplicación.<br>
 * 
 */
@SuppressWarnings("unchecked")
public class ApplicationBeanManejado extends BaseBean {

	/**
	 * Pagina home.
	 */
	public static final String HOME_PAGE = "/web/paginas/comun/bienvenida.jsp";
	public static final String HOME_PAGE_ADMIN = "/web/paginas/comun/main_administrador.jsp";

	/**
	 * Pagina de autenticación.
	 */
	public static final String LOGIN_PAGE = "/web/paginas/login/index.jsp";

	/**
	 * URL de la página que se está visualizando.
	 */
	private String url = HOME_PAGE_ADMIN;

	/**
	 * Objeto con los datos para generar el men\u00fa.
	 */
	private Menu generadorMenu;

	/**
	 * Colecci\u00f3n de beans que se deben conservar; estos beans se usan para
	 * saber cuales conservar.
	 */
	private Set<String> currentlyOpenedBeans;

	/**
	 * Colecci\u00f3n de bean que se remueven de la sesi\u00f3n al llamar al
	 * m\u00e9todo openMenuPage.
	 */
	private Collection<String> jsfBeansRemoverList;

	/**
	 * Colecci\u00f3n de beans que no se deben eliminar al llamar al m\u00e9todo
	 * openMenuPage.
	 */
	private Collection<String> jsfBeansRemoverExclussionList;
	
	/**
	 * Atributo para el control includes
	 * */
	private Include include;
	

	/**
	 * Se usa para obtener el id de la vista asociada al bot\u00f3n.
	 */
	private Map<String, String> menuViews;

	/**
	 * Referencia al panel acordin que se usa como men\u00fa.
	 */
	private HtmlPanelMenu menu;

	/**
	 * M\u00e9todo accionado cuando se hace clic en el link del menu.
	 * 
	 * @param actionEvent
	 *            Objeto ActionEvent que genera la acci\u00f3n.
	 */
	public void abrirPagina(ActionEvent actionEvent) {
		// Only panel menu items may fire this listener; any other component fails the cast.
		UIPanelMenuItem panelMenuItem = (UIPanelMenuItem) actionEvent.getComponent();
		String beanManejado = panelMenuItem.getValue().toString();
		openMenuPage(beanManejado);
	}

	

	/**
	 * Genera el men\u00fa de la p\u00e1gina
	 * 
	 * @param panelMenu
	 *            Panel de menu en el cual se dibujar\u00e1 el men\u00fa de la
	 *            aplicaci\u00f3n
	 */
	private void generarMenu(HtmlPanelMenu panelMenu) {

		List<Modulo> modulos = generadorMenu.getModulos();
		if (modulos == null)
			return;

		for (Modulo modulo : modulos) {
			HtmlPanelMenuGroup grupo = new HtmlPanelMenuGroup();
			// The ellipsis wrapper goes together with the updateEllipsis() call run on expand.
			grupo.setLabel(new StringBuilder("<div class='ellipsis'>").append(modulo.getNombre()).append("</div>")
					.toString());
			grupo.setOnexpand("updateEllipsis();");
			for (SubModulo subModulo : modulo.getSubModulos()) {
				HtmlPanelMenuGroup subGrupo = new HtmlPanelMenuGroup();
				subGrupo.setLabel(new StringBuilder("<div class='ellipsis'>").append(subModulo.getNombre())
						.append("</div>").toString());
				subGrupo.setOnexpand("updateEllipsis();");
				subGrupo.setHoverClass("rich-pmenu-group-hover");
				for (Funcionalidad funcionalidad : subModulo.getFuncionalidades()) {
					HtmlPanelMenuItem item = new HtmlPanelMenuItem();
					item.setLabel(new StringBuilder("<div class='ellipsis'>").append(funcionalidad.getNombre())
							.append("</div>").toString());
					// Immediate makes the listener run in the apply request values phase, before
					// the rest of the form is validated.
					item.setImmediate(true);
					item.setMode("ajax");
					// The EL name must match the name this bean is registered under, or the click
					// resolves to no method.
					item.setActionListener(getApplication().createMethodBinding("#{applicationBeanManejado.abrirPagina}",
							new Class[] { ActionEvent.class }));
					item.setAction(new SimpleActionMethodBinding("openPage"));
					item.setReRender("actualizarContenido");
					// The item value is the navigation key. abrirPagina reads it back through
					// getValue().toString() and openMenuPage resolves it in menuViews, so two
					// entries with the same key both open the URL put last.
					item.setValue(funcionalidad.getNavegacion());
					getMenuViews().put(funcionalidad.getNavegacion(), funcionalidad.getUrl());
					subGrupo.getChildren().add(item);
				}
				grupo.getChildren().add(subGrupo);
			}
			panelMenu.getChildren().add(grupo);
		}
		// Set only after a full build, so getMenu builds once. When getModulos returns null the
		// flag stays unset and every getMenu call tries again.
		panelMenu.getAttributes().put("menuLoaded", true);
	}

	/**
	 * Antes de cargar la nueva vista procede a eliminar los managed beans que no
	 * son necesarios conservar.
	 * 
	 * @param menuKey
	 *            Identificador que se usa para saber cual es la vista a
	 *            mostrarse.
	 */
	public void openMenuPage(String menuKey) {

		/*
		 * Eliminando los beans abiertos que no est\u00e1n excluidos.
		 */
		if (!getCurrentlyOpenedBeans().isEmpty()) {
			for (String item : getCurrentlyOpenedBeans()) {
				// Skips this bean's own name ("applicationBeanManejado") so the bean driving
				// navigation is never removed from session while it runs. Names in the exclusion
				// list also stay.
				if (!super.getBeanName().equals(item) && !getJsfBeansRemoverExclussionList().contains(item)) {
					FacesBeanUtil.removeSessionBean(item);
				}
			}
		}

		/*
		 * Eliminando los beans que deben ser liberados en cada openPage.
		 */
		for (String item : getJsfBeansRemoverList()) {
			FacesBeanUtil.removeSessionBean(item);
		}
		// Drops the set so the lazy getter starts an empty one; beans recorded from here on are
		// cleared on the next menu page only.
		currentlyOpenedBeans = null;
		// A key with no entry in menuViews yields null and navigateTo throws, after the session
		// beans above have already been removed.
		navigateTo(getMenuViews().get(menuKey));
	}

	public void navigateTo(String viewId) {
		if (viewId == null) {
			throw new IllegalArgumentException("El par\u00e1metro viewId no puede ser NULL");
		}

		// Requires setInclude to have been called first; getInclude never creates one.
		getInclude().skipNavigation(viewId);
		getInclude().setViewId(viewId);

	}

	/**
	 * Devuelve la colecci\u00f3n de beans que se deben conservar; estos beans se
	 * usan para saber cuales conservar.
	 * 
	 * @return Colecci\u00f3n de beans que se deben conservar.
	 */
	public Set<String> getCurrentlyOpenedBeans() {
		if (currentlyOpenedBeans == null) {
			currentlyOpenedBeans = new HashSet<String>();
		}
		return currentlyOpenedBeans;
	}

	/**
	 * Se obtienen de configuraci\u00f3n.
	 * 
	 * @return Lista de managed beans que se eliminan de sesion.
	 */
	private Collection<String> getJsfBeansRemoverList() {
		if (jsfBeansRemoverList == null) {
			// Resolved once from the EL name and cached. A null result becomes an empty set, so
			// the removal loop then does nothing. setJsfBeansRemoverList replaces the cached
			// value.
			jsfBeansRemoverList = (Collection) FacesBeanUtil.getValueBinding("jsfBeansRemoverList");
			if (jsfBeansRemoverList == null) {
				jsfBeansRemoverList = new HashSet<String>();
			}
		}

		return jsfBeansRemoverList;
	}

	/**
	 * Beans que se eliminan de sesion.
	 * 
	 * @param jsfBeansRemoverList
	 *            Managed beans que se desea eliminar de sesion.
	 */
	public void setJsfBeansRemoverList(Collection<String> jsfBeansRemoverList) {
		this.jsfBeansRemoverList = jsfBeansRemoverList;
	}

	/**
	 * Managed beans que no se eliminaran de sesion
	 * 
	 * @return Lista de beans jsf que no se eliminan de sesion.
	 */
	private Collection<String> getJsfBeansRemoverExclussionList() {
		if (jsfBeansRemoverExclussionList == null) {
			// Same lookup, caching and empty-set fallback as the removal list, keyed by
			// "jsfBeansRemoverExclussionList".
			jsfBeansRemoverExclussionList = (Collection) FacesBeanUtil.getValueBinding("jsfBeansRemoverExclussionList");
			if (jsfBeansRemoverExclussionList == null) {
				jsfBeansRemoverExclussionList = new HashSet<String>();
			}
		}

		return jsfBeansRemoverExclussionList;
	}

	/**
	 * Managed beans que no seran eliminados de la sesion.
	 * 
	 * @param jsfBeansRemoverExclussionList
	 *            listado de Beans.
	 */
	public void setJsfBeansRemoverExclussionList(Collection<String> jsfBeansRemoverExclussionList) {
		this.jsfBeansRemoverExclussionList = jsfBeansRemoverExclussionList;
	}

	@Override
	public Application getApplication() {
		return FacesBeanUtil.getFacesContext().getApplication();

	}

	/**
	 * Returns the same value as getUrl.
	 */
	public String getCurrentViewId() {
		return url;
	}

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	/**
	 * Devuelve el objeto para generar el men\u00fa
	 * 
	 * @return Un objeto de tipo Menu con los datos del men\u00fa.
	 */
	public Menu getGeneradorMenu() {
		return generadorMenu;
	}

	/**
	 * Establece el objeto para generar el men\u00fa
	 * 
	 * @param generadorMenu
	 *            Objeto a establecer.
	 */
	public void setGeneradorMenu(Menu generadorMenu) {
		this.generadorMenu = generadorMenu;
	}

	public Map<String, String> getMenuViews() {
		if (menuViews == null) {
			menuViews = new HashMap<String, String>();
		}
		return menuViews;
	}

	public Include getInclude() {
		return include;
	}

	public void setInclude(Include include) {
		this.include = include;
	}

	public HtmlPanelMenu getMenu() {
		if (menu == null) {
			menu = new HtmlPanelMenu();
		}
		// The menuLoaded flag keeps the groups from being appended twice to the same component. A
		// menu passed to setMenu without the flag is filled on its next read.
		if (!Boolean.TRUE.equals(menu.getAttributes().get("menuLoaded"))) {
			generarMenu(menu);
		}
		return menu;
	}

	public void setMenu(HtmlPanelMenu menu) {
		this.menu = menu;
	}

}
