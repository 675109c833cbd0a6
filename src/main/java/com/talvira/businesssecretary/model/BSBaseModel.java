/*
 * Serializable base class for models. Any subclass is therefore Serializable without declaring it
 * again.
 */
package com.talvira.businesssecretary.model;

import java.io.Serializable;

/**
 * 基类 model
 */

public class BSBaseModel implements Serializable {
    private static final long serialVersionUID = -7060210543265456456L;
}
