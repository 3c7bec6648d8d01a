package com.raltaro.wisdomcity.entity.activityRecords;

/** An item of a dictionary (sortCode dicData), e.g. the event types. */
public class PeopleNumberEntity {
}
