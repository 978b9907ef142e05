/*
 * Checks that an EntityAttributeDescriptor puts the variable name in place of "%": "#{%.nombre}"
 * with "cliente" gives "#{cliente.nombre}". It also checks toString gives label, ": ", then
 * expression, with both parts empty when the descriptor is built with no arguments.
 */
package cu.desoft.gtm.sigeml.core.jsf.util;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class EntityAttributeDescriptorTest {

	@Test
	public void expresionParseadaYDescripcion() {
		EntityAttributeDescriptor descriptor = new EntityAttributeDescriptor("Nombre", "#{%.nombre}", null);
		assertEquals("#{cliente.nombre}", descriptor.getParsedExpression("cliente"));
		assertEquals("Nombre: #{%.nombre}", descriptor.toString());
		assertEquals(": ", new EntityAttributeDescriptor().toString());
	}
}
