/*
 * Sustituto de org.ajax4jsf.component.html.Include (ajax4jsf de RichFaces
 * 3.3): el a4j:include que muestra la página indicada por viewId, sin
 * renderer.
 */
package org.ajax4jsf.component.html;

import javax.faces.component.UIComponentBase;

public class Include extends UIComponentBase {

	private String viewId;

	public String getFamily() {
		return "org.ajax4jsf.Include";
	}

	public String getViewId() {
		return viewId;
	}

	public void setViewId(String viewId) {
		this.viewId = viewId;
	}

	/**
	 * Sin ciclo de navegación propio en este sustituto: la vista la fija
	 * setViewId.
	 */
	public void skipNavigation(String viewId) {
	}
}
