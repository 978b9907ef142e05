/*
 * Keeps JSF validators in a map keyed by name, which can be injected through the setter or created
 * empty on first lookup.
 */
package cu.desoft.gtm.sigeml.core.jsf.validador.manager.impl;

import app.validator.manager.ValidatorsManager;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import javax.faces.validator.Validator;

public class ValidatorsManagerImpl implements ValidatorsManager {

	private Map<String, Validator> validators;

	public Validator getValidatorByName(String validatorName) {
		return getValidators().get(validatorName);
	}

	/**
	 * This does not create the map, so it returns null until a map is set or getValidators has
	 * run.
	 */
	public Iterator<Validator> getValidatorsIterator() {
		if (validators != null) {
			return validators.values()
					.iterator();
		}
		return null;
	}

	public Map<String, Validator> getValidators() {
		if (validators == null) {
			validators = new HashMap<String, Validator>();
		}
		return validators;
	}

	public void setValidators(Map<String, Validator> validators) {
		this.validators = validators;
	}
}
