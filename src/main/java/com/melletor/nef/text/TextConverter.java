package com.melletor.nef.text;

import com.ibm.icu.text.Normalizer;

/**
 * Classe per la gestione delle decodifiche
 */
public class TextConverter {

	private static final TextConverter instance = new TextConverter();

	/**
	 * costruttore privato per garantire la jvm singleton
	 */
	private TextConverter() {
	}

	/**
	 * @return l'istanza dell'oggetto TextConverter
	 */
	public static TextConverter getInstance() {
		return instance;
	}

	/**
	 * Interpreta una stringa e sostituisce i caratteri con accento (sia
	 * minuscoli che maiuscoli) con le corrispettive lettere non accentate senza 
	 * modificare il case delle lettere.<br>
	 * Ad esempio "perchè è qualcosa di così bello" in "perche e qualcosa di
	 * cosi bello".
	 * @param text
	 * @return una descrizione piana senza accenti
	 */
	public String replaceAccentLetters(String text) {
		// Null in gives null out.
		if (text == null) {
			return null;
		} else {
			// Decomposition splits an accented letter into its base letter plus a combining mark,
			// e.g. "è" becomes "e" followed by a grave mark.
			String normalized = Normalizer.normalize(text, Normalizer.DECOMP, 0);
			// Removes the marks, but also any non-ASCII character that has no ASCII base, which
			// simply disappears.
			String ascii = normalized.replaceAll("[^\\p{ASCII}]", "");
	        return Normalizer.normalize(ascii, Normalizer.COMPOSE, 0);
		}
	}

}
