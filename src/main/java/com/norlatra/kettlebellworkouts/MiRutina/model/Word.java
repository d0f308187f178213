package com.norlatra.kettlebellworkouts.MiRutina.model;

/**
 * An exercise of "my routine": a catalogue exercise plus editText, the preferences key under which
 * the user's note for it on that day is kept.
 */
public class Word extends com.norlatra.kettlebellworkouts.Ejercicio.model.Word {

    private String editText;

    public Word(String video, int word, int partOfSpeech, String gif, int texto, String editText) {
        super(video, word, partOfSpeech, gif, texto);
        this.editText = editText;
    }

    public String getEditText() {
        return editText;
    }
}
