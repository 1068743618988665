// Stand-in for the game platform (MGP) server, NOT the real platform: which numbers each roulette
// outcome (esito) covers and what it pays, read at run time from the app's own tables
// (vegas.roulette.util.ConstantsPuntate / PuntataId), so that no second table is kept by hand.
// The app's classes are reached by reflection: they are Android-side code (ConstantsPuntate names
// the app's Util), so this file does not link against them; loading them runs no Android code.
package standin.mgp;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

final class Coperture {

	private static final String UTIL = "com.melletor.mobile.android.eurobet.vegas.roulette.util.";

	/** esito -> numbers 0..36 it covers */
	final Map<Integer, Set<Integer>> numeri = new HashMap<>();
	/** esito -> quota in hundredths (3600 = 36 times the stake, stake included) */
	final Map<Integer, Integer> quote = new HashMap<>();

	Coperture() throws ReflectiveOperationException {
		Class<?> constantsPuntate = Class.forName(UTIL + "ConstantsPuntate");
		Class<?> puntataId = Class.forName(UTIL + "PuntataId");
		Field mappa = constantsPuntate.getDeclaredField("puntataIdMap");
		mappa.setAccessible(true);
		for (Object p : ((Map<?, ?>) mappa.get(null)).values()) {
			String key = (String) puntataId.getMethod("getKey").invoke(p);
			int esito = (Integer) puntataId.getMethod("getIdEsito").invoke(p);
			int tipo = (Integer) puntataId.getMethod("getIdTipoScommessa").invoke(p);
			// key = "key" + each number + "_"; some keys name street ids (147..158) instead of numbers:
			// those are aliases of the same esito and are skipped
			Set<Integer> coperti = new HashSet<>();
			for (String n : key.substring(3).split("_"))
				coperti.add(Integer.valueOf(n));
			if (coperti.stream().anyMatch(n -> n > 36))
				continue;
			numeri.put(esito, coperti);
			quote.put(esito, (Integer) puntataId.getMethod("getQuotaFromScommessaId", int.class).invoke(null, tipo));
		}
	}
}
