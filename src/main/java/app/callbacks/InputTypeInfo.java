package app.callbacks;

import dev.garroren.florisboard.ime.core.InputAttributes$CapsMode;
import dev.garroren.florisboard.ime.core.InputAttributes$Type;
import dev.garroren.florisboard.ime.core.InputAttributes$Variation;

/**
 * Splits an input-type int into a class, a variation and a caps mode: the low four bits pick the
 * type, the bits under mask 4080 pick a variation only for text, number and datetime, and caps
 * bits are read only for text. Anything unrecognised falls back to TEXT, NORMAL and NONE, so each
 * of the three fields is set for every input.
 */
public final class InputTypeInfo {
    public final InputAttributes$Type type;
    public final InputAttributes$Variation variation;
    public final InputAttributes$CapsMode capsMode;

    public InputTypeInfo(int inputType) {
        InputAttributes$CapsMode mode;
        // The class comes from the low four bits; 0 and values 5 to 15 take the default branch.
        switch(inputType & 15) {
            case 1:
                this.type = InputAttributes$Type.TEXT;
                // Each matched case breaks out of this labelled block past the NORMAL assignment;
                // an unmatched value, including 0, leaves the switch and gets NORMAL.
                textVariation: {
                    // Example: 129 gives 129 & 15 = 1, so TEXT, and 129 & 4080 = 128, so PASSWORD.
                    switch(inputType & 4080) {
                        case 16:
                            this.variation = InputAttributes$Variation.URI;
                            break textVariation;
                        case 32:
                            this.variation = InputAttributes$Variation.EMAIL_ADDRESS;
                            break textVariation;
                        case 48:
                            this.variation = InputAttributes$Variation.EMAIL_SUBJECT;
                            break textVariation;
                        case 64:
                            this.variation = InputAttributes$Variation.SHORT_MESSAGE;
                            break textVariation;
                        case 80:
                            this.variation = InputAttributes$Variation.LONG_MESSAGE;
                            break textVariation;
                        case 96:
                            this.variation = InputAttributes$Variation.PERSON_NAME;
                            break textVariation;
                        case 112:
                            this.variation = InputAttributes$Variation.POSTAL_ADDRESS;
                            break textVariation;
                        case 128:
                            this.variation = InputAttributes$Variation.PASSWORD;
                            break textVariation;
                        case 144:
                            this.variation = InputAttributes$Variation.VISIBLE_PASSWORD;
                            break textVariation;
                        case 160:
                            this.variation = InputAttributes$Variation.WEB_EDIT_TEXT;
                            break textVariation;
                        case 176:
                            this.variation = InputAttributes$Variation.FILTER;
                            break textVariation;
                        case 192:
                            this.variation = InputAttributes$Variation.PHONETIC;
                            break textVariation;
                        case 208:
                            this.variation = InputAttributes$Variation.WEB_EMAIL_ADDRESS;
                            break textVariation;
                        case 224:
                            this.variation = InputAttributes$Variation.WEB_PASSWORD;
                            break textVariation;
                    }

                    this.variation = InputAttributes$Variation.NORMAL;
                }

                // Only text reads caps bits from the whole value; 16385, which is 1 plus 16384,
                // yields SENTENCES.
                mode = CapsModeFlags.capsModeFromFlags(inputType);
                break;
            case 2:
                this.type = InputAttributes$Type.NUMBER;
                // Only 16 maps to PASSWORD; 0 and every other variation value end as NORMAL.
                numberVariation: {
                    switch(inputType & 4080) {
                        case 0:
                            this.variation = InputAttributes$Variation.NORMAL;
                            break numberVariation;
                        case 16:
                            this.variation = InputAttributes$Variation.PASSWORD;
                            break numberVariation;
                    }

                    this.variation = InputAttributes$Variation.NORMAL;
                }

                // Number, phone and datetime fields get no caps mode, whatever caps bits are set.
                mode = InputAttributes$CapsMode.NONE;
                break;
            case 3:
                // Phone ignores the variation bits entirely.
                this.type = InputAttributes$Type.PHONE;
                this.variation = InputAttributes$Variation.NORMAL;
                mode = InputAttributes$CapsMode.NONE;
                break;
            case 4:
                this.type = InputAttributes$Type.DATETIME;
                // 16 gives DATE, 32 gives TIME, and 0 or anything else gives NORMAL.
                switch(inputType & 4080) {
                    case 0:
                        this.variation = InputAttributes$Variation.NORMAL;
                        break;
                    case 16:
                        this.variation = InputAttributes$Variation.DATE;
                        break;
                    case 32:
                        this.variation = InputAttributes$Variation.TIME;
                        break;
                    default:
                        this.variation = InputAttributes$Variation.NORMAL;
                }

                mode = InputAttributes$CapsMode.NONE;
                break;
            default:
                // Unknown classes, 0 included, are treated as plain text but, unlike the text
                // branch, ignore the caps bits.
                this.type = InputAttributes$Type.TEXT;
                this.variation = InputAttributes$Variation.NORMAL;
                mode = InputAttributes$CapsMode.NONE;
        }

        this.capsMode = mode;
    }
}
