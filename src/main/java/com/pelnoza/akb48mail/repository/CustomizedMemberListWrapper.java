/*
 * Turns a list of CustomizedMember rows into a CustomizedMemberList. CustomizedMemberRepository
 * uses it as the mapping function when it transforms the DAO's LiveData.
 */
package com.pelnoza.akb48mail.repository;

import androidx.arch.core.util.Function;

import com.pelnoza.akb48mail.vo.CustomizedMember;
import com.pelnoza.akb48mail.vo.CustomizedMemberList;

import java.util.List;

final class CustomizedMemberListWrapper implements Function<List<CustomizedMember>, CustomizedMemberList>
{

    /**
     * Holds no state, so one shared instance serves every mapping.
     */
    public static final CustomizedMemberListWrapper INSTANCE = new CustomizedMemberListWrapper();

    @Override
    public CustomizedMemberList apply(List<CustomizedMember> it)
    {
        return new CustomizedMemberList(it);
    }

}
