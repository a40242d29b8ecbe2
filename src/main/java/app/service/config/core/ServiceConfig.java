package app.service.config.core;

import java.util.HashSet;
import java.util.Set;

/**
 * Configuration holding a label, a priority, a retry count and sets of
 * included and excluded names.
 * 
 * <p>Instances are created through {@link Builder}.
 */
public final class ServiceConfig {

	/** Label of this configuration. */
	public final String label;

	/** Priority value. */
	public final int priority;

	/** Number of retry attempts. */
	public final int retryCount;

	/** Set of excluded names. */
	public final Set<String> excludedNames;

	/** Set of included names. */
	public final Set<String> includedNames;

	/** Builder class for fluent ServiceConfig construction. */
	public static class Builder {

		/** Label of the configuration. */
		private String label;

		/** Priority value. */
		private int priority;

		/** Number of retry attempts. */
		private int retryCount;

		/** Set of excluded names. */
		private final Set<String> excludedNames = new HashSet<>();

		/** Set of included names. */
		private final Set<String> includedNames = new HashSet<>();

		/**
		 * Sets the label.
		 * 
		 * @param label the label
		 * @return this builder for method chaining
		 */
		public Builder setLabel(String label) {
			// No check on the value; an unset or null label stays null in the built config.
			this.label = label;
			return this;
		}

		/**
		 * Adds a name to the excluded set.
		 * 
		 * @param name the name to exclude
		 * @return this builder for method chaining
		 */
		public Builder addExcludedName(String name) {
			// Duplicate names collapse in the HashSet; overlap with the included set is not
			// checked, so a name may end up in both.
			excludedNames.add(name);
			return this;
		}

		/**
		 * Sets the priority.
		 * 
		 * @param priority the priority value
		 * @return this builder for method chaining
		 */
		public Builder setPriority(int priority) {
			this.priority = priority;
			return this;
		}

		/**
		 * Adds a name to the included set.
		 * 
		 * @param name the name to include
		 * @return this builder for method chaining
		 */
		public Builder addIncludedName(String name) {
			includedNames.add(name);
			return this;
		}

		/**
		 * Sets the number of retry attempts.
		 * 
		 * @param retryCount number of retry attempts
		 * @return this builder for method chaining
		 */
		public Builder setRetryCount(int retryCount) {
			this.retryCount = retryCount;
			return this;
		}

		/**
		 * Constructs the ServiceConfig instance with configured settings.
		 * 
		 * @return new ServiceConfig instance
		 */
		public ServiceConfig build() {
			// The builder stays usable; each call yields a new instance.
			return new ServiceConfig(this);
		}
	}

	/**
	 * Private constructor for internal use by builder.
	 * 
	 * @param builder the builder containing configuration settings
	 */
	private ServiceConfig(Builder builder) {
		// Fresh copies, so names added to the builder after build() don't reach this config, and
		// one builder can produce several independent configs.
		this.includedNames = new HashSet<>();
		this.excludedNames = new HashSet<>();
		// Values never set keep Java defaults: 0 for priority and retryCount.
		this.priority = builder.priority;
		this.retryCount = builder.retryCount;
		this.label = builder.label;
		this.includedNames.addAll(builder.includedNames);
		this.excludedNames.addAll(builder.excludedNames);
	}

	/**
	 * Gets the label.
	 * 
	 * @return the label
	 */
	public String getLabel() {
		return label;
	}

	/**
	 * Gets the set of excluded names.
	 * 
	 * @return set of excluded names
	 */
	public Set<String> getExcludedNames() {
		// Returns the held set itself, not a copy; changes made through it show in this config.
		return excludedNames;
	}

	/**
	 * Gets the priority.
	 * 
	 * @return the priority value
	 */
	public int getPriority() {
		return priority;
	}

	/**
	 * Gets the set of included names.
	 * 
	 * @return set of included names
	 */
	public Set<String> getIncludedNames() {
		return includedNames;
	}

	/**
	 * Gets the number of retry attempts.
	 * 
	 * @return number of retry attempts
	 */
	public int getRetryCount() {
		return retryCount;
	}
}
