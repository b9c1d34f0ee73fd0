/*
 * Stand-in for the fitness API's FitnessOptions (the fitness library is not served by any
 * registry; see FitStore). The data types and access an app wants, as a sign-in extension: each
 * implies the scope https://www.googleapis.com/auth/fitness.<area>.read or .write, where the
 * area is the data type's scope area (activity, body).
 */
package com.google.android.gms.fitness;

import android.os.Bundle;

import com.google.android.gms.auth.api.signin.GoogleSignInOptionsExtension;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.fitness.data.DataType;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public final class FitnessOptions implements GoogleSignInOptionsExtension {

    public static final int ACCESS_READ = 0;
    public static final int ACCESS_WRITE = 1;

    private static final String SCOPE_PREFIX = "https://www.googleapis.com/auth/fitness.";

    private final List<DataType> dataTypes;
    private final List<Integer> accesses;

    private FitnessOptions(Builder builder) {
        this.dataTypes = new ArrayList<>(builder.dataTypes);
        this.accesses = new ArrayList<>(builder.accesses);
    }

    public static Builder builder() {
        return new Builder();
    }

    @Override
    public int getExtensionType() {
        return FITNESS;
    }

    @Override
    public List<Scope> getImpliedScopes() {
        Set<String> uris = new LinkedHashSet<>();
        for (int i = 0; i < dataTypes.size(); i++) {
            uris.add(SCOPE_PREFIX + dataTypes.get(i).getScopeArea() + (accesses.get(i) == ACCESS_WRITE ? ".write" : ".read"));
        }
        List<Scope> scopes = new ArrayList<>();
        for (String uri : uris) {
            scopes.add(new Scope(uri));
        }
        return scopes;
    }

    @Override
    public Bundle toBundle() {
        Bundle bundle = new Bundle();
        ArrayList<String> names = new ArrayList<>();
        for (DataType type : dataTypes) {
            names.add(type.getName());
        }
        bundle.putStringArrayList("data_types", names);
        bundle.putIntegerArrayList("accesses", new ArrayList<>(accesses));
        return bundle;
    }

    public static final class Builder {

        private final List<DataType> dataTypes = new ArrayList<>();
        private final List<Integer> accesses = new ArrayList<>();

        public Builder addDataType(DataType dataType, int access) {
            if (access != ACCESS_READ && access != ACCESS_WRITE) {
                throw new IllegalArgumentException("Valid access types are FitnessOptions.ACCESS_READ or FitnessOptions.ACCESS_WRITE");
            }
            dataTypes.add(dataType);
            accesses.add(access);
            return this;
        }

        public FitnessOptions build() {
            return new FitnessOptions(this);
        }
    }
}
