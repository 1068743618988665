package com.melletor.nef.hibernate.criterion;

/**
 * La classe NxRestrictions restringe la visibilità della classe org.hibernate.criterion.Restrictions
 * rendendo pubblica unicamente i metodi di interesse per controllare le eccezioni in fase di compilazione.
 */
public class NxRestrictions {
    /**
     * The constructor is private, so the class is used only through its static factory methods.
     */
    private NxRestrictions() {
    }

    /**
     * Applica una vincolo di uguaglianza sul nome della proprieta' e il suo valore passato come parametri.
     *
     * @param propertyName il nome della proprieta'.
     * @param value il valore della proprieta'.
     * @return Criterion.
     */
    public static NxSimpleExpression eq(String propertyName, Object value) {
        // Every factory here passes property, value and operator to NxSimpleExpression, in that
        // order. The factories differ only in the operator string.
        return new NxSimpleExpression(propertyName, value, "=");
    }

    /**
     * Applica una vincolo di maggiore sul nome della proprieta' e il suo valore passato come parametri.
     * 
     * @param propertyName il nome della proprieta'.
     * @param value il valore della proprieta'.
     * @return Criterion.
     */
    public static NxSimpleExpression gt(String propertyName, Object value) {
        // The comparison is strict, so rows equal to value are excluded.
        return new NxSimpleExpression(propertyName, value, ">");
    }
    
    /**
     * Applica una vincolo di minore sul nome della proprieta' e il suo valore passato come parametri.
     * 
     * @param propertyName il nome della proprieta'.
     * @param value il valore della proprieta'.
     * @return Criterion.
     */
    public static NxSimpleExpression lt(String propertyName, Object value) {
        return new NxSimpleExpression(propertyName, value, "<");
    }
    
    /**
     * Applica una vincolo di minore uguale sul nome della proprieta' e il suo valore passato come parametri.
     * 
     * @param propertyName il nome della proprieta'.
     * @param value il valore della proprieta'.
     * @return Criterion.
     */
    public static NxSimpleExpression le(String propertyName, Object value) {
        // The comparison is inclusive, so rows equal to value are included.
        return new NxSimpleExpression(propertyName, value, "<=");
    }
    
    /**
     * Applica una vincolo di maggiore uguale sul nome della proprieta' e il suo valore passato come parametri.
     * 
     * @param propertyName il nome della proprieta'.
     * @param value il valore della proprieta'.
     * @return Criterion.
     */
    public static NxSimpleExpression ge(String propertyName, Object value) {
        return new NxSimpleExpression(propertyName, value, ">=");
    }
    
    /**
     * Applica una vincolo "in" sul nome della proprieta' e i suoi valori passati come parametri.
     * 
     * @param propertyName il nome della proprieta'.
     * @param values i valori della proprieta'.
     * @return Criterion.
     */
    public static NxInExpression in(String propertyName, Object[] values) {
        // The array is passed on as given. Handling of a null or empty array is left to
        // NxInExpression.
        return new NxInExpression(propertyName, values);
    }
}
