// Stand-in for Mekanism's MekanismLang.
package mekanism.common;

import mekanism.api.text.ILangEntry;

public enum MekanismLang implements ILangEntry {
    STATUS("status"), ON("on"), OFF("off");

    private final String key;

    MekanismLang(String path) {
        this.key = "generic.mekanism." + path;
    }

    @Override
    public String getTranslationKey() {
        return key;
    }
}
