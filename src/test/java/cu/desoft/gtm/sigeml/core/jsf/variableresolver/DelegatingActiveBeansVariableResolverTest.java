/*
 * Checks that resolving beans through DelegatingActiveBeansVariableResolver records opened beans
 * on the session's applicationBeanManejado. Two session beans are resolved, but only
 * "clienteManejado" is expected in the recorded set.
 */
package cu.desoft.gtm.sigeml.core.jsf.variableresolver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import cu.desoft.gtm.sigeml.core.jsf.Ejemplo;
import cu.desoft.gtm.sigeml.core.jsf.bean.ApplicationBeanManejado;
import cu.desoft.gtm.sigeml.core.jsf.bean.BaseBean;
import cu.desoft.gtm.sigeml.core.jsf.util.FacesBeanUtil;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Map;

import org.apache.myfaces.test.mock.MockFacesContext12;
import org.junit.Test;

@SuppressWarnings("unchecked")
public class DelegatingActiveBeansVariableResolverTest {

	@Test
	public void registraComoAbiertosLosBeansManejadosQueResuelve() {
		MockFacesContext12 context = Ejemplo.crearHost();
		Map<String, Object> sesion = context.getExternalContext().getSessionMap();
		BaseBean clienteManejado = new BaseBean();
		sesion.put("clienteManejado", clienteManejado);
		// This bean resolves like the other one but is expected not to be recorded, which shows
		// that only some names are tracked.
		sesion.put("clienteBean", new BaseBean());

		assertSame(clienteManejado, FacesBeanUtil.getValueBinding("clienteManejado"));
		FacesBeanUtil.getValueBinding("clienteBean");
		ApplicationBeanManejado applicationBean = (ApplicationBeanManejado) sesion.get("applicationBeanManejado");
		// The set holds only "clienteManejado"; applicationBeanManejado, though resolved in
		// Ejemplo, is not looked up by name here.
		assertEquals(new HashSet<String>(Arrays.asList("clienteManejado")), applicationBean.getCurrentlyOpenedBeans());
		context.release();
	}
}
