/*
 * Describes one bet on the table: the esito and scommessa ids, an int quota, two descriptive texts
 * and the Fiche chip. setIdScommessaEQuota derives everything except the fiche. It collects the
 * esitoId of each table cell under the chip, passes that array to ConstantsPuntate.getPuntata and
 * then reads the ids, quota and texts off the returned PuntataId. clone copies the scalar fields
 * and clones the fiche.
 */
package com.melletor.mobile.android.eurobet.vegas.roulette.dto;

import com.melletor.mobile.android.eurobet.vegas.roulette.graphic.surface.objects.CasellaTavolo;
import com.melletor.mobile.android.eurobet.vegas.roulette.graphic.surface.objects.Fiche;
import com.melletor.mobile.android.eurobet.vegas.roulette.util.ConstantsPuntate;
import com.melletor.mobile.android.eurobet.vegas.roulette.util.PuntataId;

import java.util.ArrayList;

public class Puntata {

    /**
     * *************************
     * Properties
     */
    private int esitoId;
    private int scommessaId;
    private Fiche fiche;
    private String descrizioneTipo;
    private String denominazioneTipo;
    /**
     * This field is written both by setQuota and by setIdScommessaEQuota, and whichever call runs
     * last wins.
     */
    private int quota;


    /**
     * *************************
     * Methods
     */

    public int getEsitoId() {
        return esitoId;
    }

    public void setEsitoId(int esitoId) {
        this.esitoId = esitoId;
    }

    public int getScommessaId() {
        return scommessaId;
    }

    public void setScommessaId(int scommessaId) {
        this.scommessaId = scommessaId;
    }

    public Fiche getFiche() {
        return fiche;
    }

    public void setFiche(Fiche fiche) {
        this.fiche = fiche;
    }

    public String getDescrizioneTipo() {
        return descrizioneTipo;
    }

    public void setDescrizioneTipo(String descrizioneTipo) {
        this.descrizioneTipo = descrizioneTipo;
    }

    public String getDenominazioneTipo() {
        return denominazioneTipo;
    }

    public void setDenominazioneTipo(String denominazioneTipo) {
        this.denominazioneTipo = denominazioneTipo;
    }

    /**
     * Metodo sviluppato per estrarre dalla lista di caselle sottofiche, gli ids della fiche.
     *
     * @param listCaselleSottoFiche
     */
    public void setIdScommessaEQuota(ArrayList<CasellaTavolo> listCaselleSottoFiche)
    {
        // The array has one slot per cell in list order, so the cell order decides the id order
        // that getPuntata receives.
        Integer[] listIds = new Integer[listCaselleSottoFiche.size()];

        for (int i = 0; i < listCaselleSottoFiche.size(); i++) {
            listIds[i] = listCaselleSottoFiche.get(i).getEsitoId();
        }

        PuntataId puntataId = ConstantsPuntate.getPuntata(listIds);

        // Both ids must be set before the lookups below, which read scommessaId and esitoId.
        esitoId = puntataId.getIdEsito();
        scommessaId = puntataId.getIdTipoScommessa();

        // The quota comes from the static PuntataId table and depends only on scommessaId.
        quota = getQuotaFromScommessaId(scommessaId);
        denominazioneTipo = puntataId.getDenominazioneTipo(scommessaId);
        // The description needs both ids, while the type name above needs only scommessaId.
        descrizioneTipo = puntataId.getDescrizioneEsito(scommessaId,esitoId);
    }

    private int getQuotaFromScommessaId(int scommessaId) {
        return PuntataId.getQuotaFromScommessaId(scommessaId);
    }

    public int getQuota() {
        return quota;
    }

    public void setQuota(int quota) {
        this.quota = quota;
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
        // The copy is built by hand rather than through super.clone, so every field is assigned
        // explicitly.
        Puntata cloned = new Puntata();
        cloned.esitoId = this.esitoId;
        cloned.scommessaId = this.scommessaId;
        cloned.quota = this.quota;
        cloned.denominazioneTipo = this.denominazioneTipo;
        cloned.descrizioneTipo = this.descrizioneTipo;
        // The fiche is cloned so the copy does not share the chip object; a null fiche makes this
        // line throw NullPointerException.
        cloned.fiche = (Fiche)this.fiche.clone();
        return cloned;
    }

    /**
     * *************************
     * toString() Method
     */

    @Override
    public String toString() {
        // Only esitoId, fiche and quota are printed; scommessaId and both texts are left out.
        final StringBuilder sb = new StringBuilder();
        sb.append("Puntata");
        sb.append("{esitoId=").append(esitoId);
        sb.append(", fiche=").append(fiche);
        sb.append(", quota=").append(quota);
        sb.append('}');
        return sb.toString();
    }


}
