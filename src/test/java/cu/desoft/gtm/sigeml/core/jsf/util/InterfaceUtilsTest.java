/*
 * Checks InterfaceUtils' conversions. It turns values into lists and text, builds SelectItem lists
 * with a first entry, exclusions and sorting, sorts items by label, removes and restores items,
 * and tests for empty id strings. Each test is self-contained and needs no FacesContext.
 */
package cu.desoft.gtm.sigeml.core.jsf.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import cu.desoft.gtm.sigeml.comun.domain.Modulo;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.TreeSet;

import javax.faces.model.SelectItem;

import org.junit.Test;

public class InterfaceUtilsTest {

	/**
	 * Arrays.asList gives a fixed-size list, so tests that change lists copy it into an ArrayList
	 * first.
	 */
	private final List<String> lista = Arrays.asList("a", "b");

	/**
	 * Reduces items to their values so whole lists can be compared in one assertion.
	 */
	private static List<Object> valores(List<SelectItem> items) {
		List<Object> valores = new ArrayList<Object>();
		for (SelectItem item : items) {
			valores.add(item.getValue());
		}
		return valores;
	}

	private static Modulo modulo(Integer id) {
		Modulo modulo = new Modulo();
		modulo.setId(id);
		return modulo;
	}

	@Test
	public void objectToListSegunElTipo() {
		// null gives an empty list by default, or null when the second argument is true.
		assertTrue(InterfaceUtils.objectToList(null).isEmpty());
		assertNull(InterfaceUtils.objectToList(null, true));
		// A List comes back as the same instance; an iterator or a set is copied in order, and any
		// other object is wrapped alone.
		assertSame(lista, InterfaceUtils.objectToList(lista));
		assertEquals(lista, InterfaceUtils.objectToList(lista.iterator()));
		assertEquals(lista, InterfaceUtils.objectToList(new TreeSet<String>(lista)));
		assertEquals(Arrays.asList("c"), InterfaceUtils.objectToList("c"));
	}

	@Test
	public void conversionesATexto() {
		// Booleans become "Sí"/"No", collections are joined with "|", other values use their text,
		// and null stays null.
		assertEquals("S\u00ed", InterfaceUtils.objectToString(true));
		assertEquals("No", InterfaceUtils.objectToString(false));
		assertEquals("a|b", InterfaceUtils.objectToString(lista));
		assertEquals("7", InterfaceUtils.objectToString(7));
		assertNull(InterfaceUtils.objectToString(null));
		assertEquals("a, b", InterfaceUtils.iterableToString(lista.iterator(), ", "));

		// The match compares the text form: 7 matches "7", directly or through a SelectItem's
		// value; no match gives null.
		assertEquals(7, InterfaceUtils.getObjectByString(Arrays.asList(5, 7), "7"));
		assertEquals(7, InterfaceUtils.getObjectByString(Arrays.asList(new SelectItem(5, "cinco"),
				new SelectItem(7, "siete")), "7"));
		assertNull(InterfaceUtils.getObjectByString(Arrays.asList(5), "9"));
	}

	@Test
	public void crearSelectItemAsObjectConPrimerElementoExclusionesYOrden() {
		// "--" is put first, "b" is excluded, and the rest are sorted: c, b, a becomes --, a, c.
		List<SelectItem> items = InterfaceUtils.crearSelectItemAsObject(Arrays.asList("c", "b", "a").iterator(),
				"--", "b");
		assertEquals(Arrays.asList("--", "a", "c"), valores(items));
		// With false the items keep their input order.
		items = InterfaceUtils.crearSelectItemAsObject(Arrays.asList("c", "a").iterator(), false);
		assertEquals(Arrays.asList("c", "a"), valores(items));
	}

	@Test
	public void crearSelectItemAsValueDaMenosUnoAlPrimerElementoSinId() {
		Modulo excluido = modulo(3);
		// The first element has no id, so its value becomes -1; the excluded module 3 is dropped.
		List<SelectItem> items = InterfaceUtils.crearSelectItemAsValue(Arrays.asList(modulo(2), excluido)
				.iterator(), modulo(null), excluido);
		assertEquals(Arrays.asList(-1, 2), valores(items));
	}

	@Test
	public void ordenarPorEtiquetaConLasNulasAlFinal() {
		// new SelectItem() has no label, while SelectItem("b") takes "b" as its label, so the
		// unlabeled item sorts last.
		SelectItem sinEtiqueta = new SelectItem();
		List<SelectItem> items = new ArrayList<SelectItem>(Arrays.asList(sinEtiqueta, new SelectItem("b"),
				new SelectItem("a")));
		InterfaceUtils.sortSelectItemList(items);
		assertEquals(Arrays.asList("a", "b", null), valores(items));
	}

	@Test
	public void quitarYRestaurarSelectItems() {
		List<SelectItem> items = new ArrayList<SelectItem>(Arrays.asList(new SelectItem("a"), new SelectItem("c")));
		// Removal returns true only if an item with that value was found.
		assertTrue(InterfaceUtils.removeSelectItemValue(items, "a"));
		assertFalse(InterfaceUtils.removeSelectItemValue(items, "z"));
		// After "a" is removed only "c" is left, and restoring "b" makes the list b, c.
		InterfaceUtils.restoreSelectItemValue(items, "b");
		assertEquals(Arrays.asList("b", "c"), valores(items));
	}

	@Test
	public void isIdStringEmpty() {
		// null, the empty string and "-1" all count as no id.
		assertTrue(InterfaceUtils.isIdStringEmpty(null));
		assertTrue(InterfaceUtils.isIdStringEmpty(""));
		assertTrue(InterfaceUtils.isIdStringEmpty("-1"));
		assertFalse(InterfaceUtils.isIdStringEmpty("5"));
	}
}
