/*
 * Finds the validators manager by looking up the faces bean named validatorsManager.
 */
package cu.desoft.gtm.sigeml.core.jsf.validador.manager.impl;

import app.validator.manager.ValidatorsManager;
import app.validator.manager.ValidatorsManagerResolver;

import cu.desoft.gtm.sigeml.core.jsf.util.FacesBeanUtil;

public class ValidatorsManagerResolverImpl implements ValidatorsManagerResolver {

	public ValidatorsManager getValidatorsManager() {
		return (ValidatorsManager) FacesBeanUtil
				.getValueBinding("validatorsManager");
	}
}
