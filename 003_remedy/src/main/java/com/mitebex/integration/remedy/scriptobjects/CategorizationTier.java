package com.mitebex.integration.remedy.scriptobjects;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.regex.Pattern;

import org.dom4j.Node;

public class CategorizationTier {

	private CategorizationTier parentTier;
	private Set<CategorizationTier> childTiers;
	private int tierNumber;

	private String name;

	public CategorizationTier() {

	}

	public CategorizationTier(String name) {
		this.name = name;
	}

	public CategorizationTier(CategorizationTier parentTier, String name){
		this.parentTier = parentTier;
		this.name = name;
	}

	/**
	 * Returns the top-level tier whose name equals name exactly, or creates one through the public
	 * (String) constructor of tierClass and appends it to tiers. If several tiers share the name,
	 * the last one found is returned.
	 */
	protected static <T extends CategorizationTier> T buildTopTier(List<T> tiers, String name,
			Class<T> tierClass) throws Exception {

		CategorizationTier topTier = null;
		for(CategorizationTier tier: tiers) {
			if(tier.getName().equals(name)) {
				topTier = tier;
			}
		}
		if(topTier == null) {
			topTier = tierClass.getConstructor(String.class).newInstance(name);
			tiers.add((T) topTier);
		}
		return (T) topTier;
	}

	/**
	 * Reuses the child whose name equals name exactly. Otherwise it builds a new child through a
	 * public (tierClass, String) constructor, which every subclass must declare. The tier number is
	 * left for the caller to set.
	 */
	protected static <T extends CategorizationTier> T buildChildTier(T parent, String name,
			Class<T> tierClass) throws Exception {

		for(CategorizationTier child: parent.getChildTiers()) {
			if(child.getName().equals(name)) {
				return (T) child;
			}
		}
		CategorizationTier newChild = tierClass.getConstructor(tierClass, String.class).newInstance(parent, name);
		parent.getChildTiers().add(newChild);

		return (T) newChild;
	}

	/**
	 * Descends one level per entry of tierNames, always into the first match's children. A null
	 * entry stops the descent; an entry with no match stays on the same level. Example:
	 * ["Hardware", "Lap%"] then search "Dell%" returns the children of the first "Lap..." tier
	 * whose names start with "Dell".
	 */
	public static <T extends CategorizationTier> List<T> getTiers(List<T> tiers,
			List<String> tierNames, String search) {

		Collection<T> tiersCollection = tiers;
		for(int i = 0; i < tierNames.size(); i++) {
			if(tierNames.get(i) == null) {
				break;
			}
			List<T> foundTiers = searchTier(tiersCollection, tierNames.get(i));
			if(foundTiers != null && foundTiers.size() > 0) {
				tiersCollection = (Collection<T>) (Collection<?>) foundTiers.get(0).getChildTiers();
			}
		}

		return searchTier(tiersCollection, search);
	}

	protected static boolean hasContent(Node parentNode) {

		if(parentNode != null && parentNode.getText() != null &&
				parentNode.getText().length() > 0) {
			return true;
		} else {
			return false;
		}

	}

	/**
	 * Converts a Remedy wildcard pattern to a regex: double quotes are dropped and % becomes .*.
	 * For example "\"Lap%\"" becomes a regex matching "Lap" and anything after it. Other
	 * characters match only themselves.
	 */
	protected static String remedySearchToRegex(String remedySearch) {
		String result = remedySearch.replace("\"", "");
		return Pattern.quote(result).replace("%", "\\E.*\\Q");
	}

	/**
	 * String.matches needs the whole name to match. Null tiers and null names are skipped, and the
	 * result is never null.
	 */
	protected static <T extends CategorizationTier> List<T> searchTier(Collection<T> tiers,
			String tierName) {

		List<T> matchingTiers = new ArrayList<T>();

		for(CategorizationTier tier : tiers) {
			if(tier != null && tier.getName() != null) {
				if(tier.getName().matches(remedySearchToRegex(tierName))) {
					matchingTiers.add((T) tier);
				}
			}
		}
		return matchingTiers;
	}

	public CategorizationTier getParentTier() {
		return parentTier;
	}

	public void setParentTier(CategorizationTier parentTier) {
		this.parentTier = parentTier;
	}


	/**
	 * Created lazily as an insertion-ordered set, so children keep the order in which rows added
	 * them.
	 */
	public Set<CategorizationTier> getChildTiers() {
		if(childTiers == null) {
			childTiers = new LinkedHashSet<CategorizationTier>();
		}
		return childTiers;
	}

	public void setChildTiers(Set<CategorizationTier> childTiers) {
		this.childTiers = childTiers;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public int getTierNumber() {
		return tierNumber;
	}

	public void setTierNumber(int tierNumber) {
		this.tierNumber = tierNumber;
	}



}
