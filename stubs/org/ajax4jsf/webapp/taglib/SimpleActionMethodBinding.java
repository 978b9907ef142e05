/*
 * Sustituto de org.ajax4jsf.webapp.taglib.SimpleActionMethodBinding (ajax4jsf
 * de RichFaces 3.3): una acción que devuelve siempre el resultado con el que
 * se creó.
 */
package org.ajax4jsf.webapp.taglib;

import javax.faces.context.FacesContext;
import javax.faces.el.MethodBinding;

public class SimpleActionMethodBinding extends MethodBinding {

	private final String outcome;

	public SimpleActionMethodBinding(String outcome) {
		this.outcome = outcome;
	}

	public Object invoke(FacesContext context, Object[] params) {
		return outcome;
	}

	@SuppressWarnings("rawtypes")
	public Class getType(FacesContext context) {
		return String.class;
	}
}
