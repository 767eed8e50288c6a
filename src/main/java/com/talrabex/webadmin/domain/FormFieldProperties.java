package com.talrabex.webadmin.domain;

import java.util.Map;

/**
 * One entry of a form that a view builds: an input with its id, name, label and type (text,
 * password, hidden, textarea, checkbox or select, with its options), or, with an empty id and
 * type, a label alone.
 */
public class FormFieldProperties {

	private String id;
	private String name;
	private String label;
	private String type;
	private String required;
	private Map<?, ?> options;

	public FormFieldProperties(String id, String name, String label, String type, String required) {
		this(id, name, label, type, required, null);
	}

	public FormFieldProperties(String id, String name, String label, String type, String required, Map<?, ?> options) {
		this.id = id;
		this.name = name;
		this.label = label;
		this.type = type;
		this.required = required;
		this.options = options;
	}

	public String getId() {
		return id;
	}

	public String getName() {
		return name;
	}

	public String getLabel() {
		return label;
	}

	public String getType() {
		return type;
	}

	public String getRequired() {
		return required;
	}

	public Map<?, ?> getOptions() {
		return options;
	}
}
